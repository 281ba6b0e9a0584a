/*
 * Stand-in for the GraphViz helper class (outside code): collects DOT text and has the `dot`
 * program of the graphviz package draw it. Only the members the project calls.
 */
package org.graphviz;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class GraphViz {

	/** Output format of {@link #getGraph(String)}, as `dot -T` names it. */
	public static String TYPE = "svg";

	private StringBuilder graph = new StringBuilder();

	public String start_graph() {
		return "digraph G {";
	}

	public String end_graph() {
		return "}";
	}

	public void add(String line) {
		graph.append(line);
	}

	public void addln(String line) {
		graph.append(line).append('\n');
	}

	public String getDotSource() {
		return graph.toString();
	}

	/** Returns the graph drawn by `dot` in the format {@link #TYPE}. */
	public byte[] getGraph(String dotSource) {
		try {
			Process p = new ProcessBuilder("dot", "-T" + TYPE).redirectError(ProcessBuilder.Redirect.INHERIT).start();
			OutputStream in = p.getOutputStream();
			in.write(dotSource.getBytes(StandardCharsets.UTF_8));
			in.close();
			ByteArrayOutputStream image = new ByteArrayOutputStream();
			InputStream out = p.getInputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = out.read(buffer)) > 0;) {
				image.write(buffer, 0, n);
			}
			if (p.waitFor() != 0) {
				throw new IOException("dot failed on the graph");
			}
			return image.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public void writeGraphToFile(byte[] img, File to) {
		try (FileOutputStream out = new FileOutputStream(to)) {
			out.write(img);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
