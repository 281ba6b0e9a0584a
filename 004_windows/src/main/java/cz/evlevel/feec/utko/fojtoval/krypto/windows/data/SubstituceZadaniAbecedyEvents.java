/*
 * Builds a substitution alphabet from clicks on letter buttons and applies it to the text pFina.
 * Each letter click appends that button's text to nAbcd, shows it in jLabel1 and disables the
 * button, so a letter can be picked only once until Vymazat re-enables the buttons and empties
 * nAbcd. When nAbcd reaches 26 characters the OK button is enabled. Its handler maps every
 * character of pFina through nAbcd, writes the result and the spaced alphabet into the calling
 * window navrhV, and closes this window. nAbcd, pFina, bdofive and navrhV are inherited from
 * SubstituceZadaniAbecedy and shared by all the handlers.
 */
package cz.evlevel.feec.utko.fojtoval.krypto.windows.data;

import cz.evlevel.feec.utko.fojtoval.krypto.windows.NavrhViewEvents;

import javax.swing.JButton;

/**
 * Třída vykresluje podokno pro zadání abecedy.
 */
public class SubstituceZadaniAbecedyEvents extends SubstituceZadaniAbecedy{



    /**
     * Kontruktor důležité je tady předat odkaz k okýnku,
     * abychom mohli odeslat nový obsah na jeho panel (okno),
     * vyvolá vytvoreni obsahu okna
     * @param navrhh
     * @param pPFina
     * @param Bbdofive
     */
    public SubstituceZadaniAbecedyEvents(NavrhViewEvents navrhh, String pPFina, Boolean Bbdofive) {
        super(navrhh, pPFina, Bbdofive);
        super.navrhV = navrhh;
        super.pFina = pPFina;
        super.bdofive = Bbdofive;
        // Listeners are registered only here. Calling initEvents a second time would add a second
        // listener to each button, so one click would append its letter twice.
        initEvents();
    }

	/**
     * Přiřazení akcí tlačítkům písmen, mazání a potvrzení.
     */
    public void initEvents() {
        // Each letter button gets its own anonymous listener that forwards to a matching menuX
        // handler. The event object is passed along but never read.
        getPismenoA().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {	//nastavime, co udela tlacitko po stisku a to zavola metodu
                menuA(evt);
            }
        });

        getPismenoB().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuB(evt);
            }
        });

        getPismenoC().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuC(evt);
            }
        });

        getPismenoD().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuD(evt);
            }
        });

        getPismenoE().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuE(evt);
            }
        });

        getPismenoF().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuF(evt);
            }
        });

        getPismenoG().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuG(evt);
            }
        });

        getPismenoH().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuH(evt);
            }
        });

        getPismenoI().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuI(evt);
            }
        });

        getPismenoJ().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuJ(evt);
            }
        });

        getPismenoK().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuK(evt);
            }
        });

        getPismenoL().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuL(evt);
            }
        });

        getPismenoM().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuM(evt);
            }
        });

        getPismenoN().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuN(evt);
            }
        });

        getPismenoO().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuO(evt);
            }
        });

        getPismenoP().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuP(evt);
            }
        });

        getPismenoQ().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuQ(evt);
            }
        });

        getPismenoR().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuR(evt);
            }
        });

        getPismenoS().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuS(evt);
            }
        });

        getPismenoT().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuT(evt);
            }
        });

        getPismenoU().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuU(evt);
            }
        });

        getPismenoV().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuV(evt);
            }
        });

        getPismenoW().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuW(evt);
            }
        });

        getPismenoX().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuX(evt);
            }
        });

        getPismenoY().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuY(evt);
            }
        });

        getPismenoZ().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuZ(evt);
            }
        });                     
        
        // Vymazat resets the selection and OK applies it. OK can be clicked only while nAbcd has
        // 26 characters, because vkladej enables it and menuVymazat disables it.
        getVymazat().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuVymazat(evt);
            }
        });
        
        getTlacitkoOK().addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                menuTlacitkoOK(evt);
            }
        });
    }
    
    /**
     * Shared by all 26 letter handlers. The button disables itself first, so the same letter
     * cannot be appended twice. Its label is then appended to nAbcd, and the whole alphabet so far
     * is shown in jLabel1.
     */
    private void vkladej(JButton button){        
       button.setEnabled(false);
       nAbcd = nAbcd+button.getText();
       getjLabel1().setText(nAbcd);

       // With one-character labels the 26th distinct click completes nAbcd and makes OK clickable.
       // For example, after Q, W, E through M the string has length 26. Shorter strings leave OK
       // as it was.
       if (nAbcd.length()==26) getTlacitkoOK().setEnabled(true);
           
    }
    /**
     * Each menuX handler passes its own button to vkladej, so the letter that lands in nAbcd is
     * decided by that button's text, not by the handler's name.
     */
    private void menuA(java.awt.event.ActionEvent evt) {         
       vkladej(getPismenoA()); 
    }
    private void menuB(java.awt.event.ActionEvent evt) {
      vkladej(getPismenoB()); 
    } 
    private void menuC(java.awt.event.ActionEvent evt) {         
      vkladej(getPismenoC()); 
    }
    private void menuD(java.awt.event.ActionEvent evt) {          
       vkladej(getPismenoD()); 
    }   
    private void menuE(java.awt.event.ActionEvent evt) {         
     vkladej(getPismenoE()); 
    }
    private void menuF(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoF()); 
    }
    private void menuG(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoG()); 
    }   
    private void menuH(java.awt.event.ActionEvent evt) {         
      vkladej(getPismenoH()); 
    }  
    private void menuI(java.awt.event.ActionEvent evt) {         
      vkladej(getPismenoI()); 
    }   
    private void menuJ(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoJ()); 
    }
    private void menuK(java.awt.event.ActionEvent evt) {         
      vkladej(getPismenoK()); 
    }
    private void menuL(java.awt.event.ActionEvent evt) {          
      vkladej(getPismenoL()); 
    }   
    private void menuM(java.awt.event.ActionEvent evt) {         
     vkladej(getPismenoM()); 
    }
    private void menuN(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoN()); 
    }
    private void menuO(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoO()); 
    }   
    private void menuP(java.awt.event.ActionEvent evt) {          
      vkladej(getPismenoP()); 
    }  
    private void menuQ(java.awt.event.ActionEvent evt) {         
      vkladej(getPismenoQ()); 
    }   
    private void menuR(java.awt.event.ActionEvent evt) {          
     vkladej(getPismenoR()); 
    }
    private void menuS(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoS()); 
    }
    private void menuT(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoT()); 
    }   
    private void menuU(java.awt.event.ActionEvent evt) {          
      vkladej(getPismenoU()); 
    }  
    private void menuV(java.awt.event.ActionEvent evt) {         
      vkladej(getPismenoV()); 
    }   
    private void menuW(java.awt.event.ActionEvent evt) {          
     vkladej(getPismenoW()); 
    }
    private void menuX(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoX()); 
    }    
    private void menuY(java.awt.event.ActionEvent evt) {        
      vkladej(getPismenoY()); 
    }   
    private void menuZ(java.awt.event.ActionEvent evt) {          
      vkladej(getPismenoZ()); 
    }      
    /**
     * Encrypts pFina with the chosen alphabet. A lowercase letter c is replaced by nAbcd.charAt(c
     * - 97), so 'a' takes position 0 and 'z' takes position 25.
     */
    private void menuTlacitkoOK(java.awt.event.ActionEvent evt) {   
              
      int u=0;
      String cFina = "";
      String cAbcd = "";
      // pFina must hold only lowercase a to z, since any other character gives an index outside 0
      // to 25 and charAt throws. Example with nAbcd QWERTYUIOPASDFGHJKLZXCVBNM: 'h' is 104, and
      // 104 - 97 = 7 gives I, so hello becomes ITSSG.
      for (u=0; u<pFina.length(); u++) {
          // When bdofive is set, a space goes before indices 5, 10, 15 and so on, so a
          // seven-letter text comes out as five letters, a space and two letters. The u != 0 test
          // keeps a space off the front.
          if ((bdofive)&&(u%5==0)&&(u!=0)) cFina += " ";
          cFina += nAbcd.charAt(pFina.charAt(u)-97);
      }
      
      // Needs nAbcd to be exactly 26 long, which holds whenever OK is enabled. Each letter is
      // followed by a space, including the last.
      for (u=0; u<26; u++){
          cAbcd += ""+nAbcd.charAt(u)+" ";
      }
      
      // zalitime vysledek vsem
      navrhV.getjTextPane2().setText(cFina);
      // The leading space, together with cAbcd's trailing space, frames the alphabet in the main
      // window's label.
      navrhV.getjLabel4().setText(" "+cAbcd);

    // Disposing closes only this window; the results already written stay in navrhV.
    this.dispose();
    }    
            
    /**
     * Undoes all picks: empties nAbcd and the label, re-enables every letter button, and disables
     * OK until 26 letters are chosen again.
     */
    private void menuVymazat(java.awt.event.ActionEvent evt) {   
        nAbcd="";
        getjLabel1().setText(nAbcd);
        getPismenoA().setEnabled(true);
        getPismenoB().setEnabled(true);
        getPismenoC().setEnabled(true);
        getPismenoD().setEnabled(true);
        getPismenoE().setEnabled(true);
        getPismenoF().setEnabled(true);
        getPismenoG().setEnabled(true);
        getPismenoH().setEnabled(true);
        getPismenoI().setEnabled(true);
        getPismenoJ().setEnabled(true);
        getPismenoK().setEnabled(true);
        getPismenoL().setEnabled(true);
        getPismenoM().setEnabled(true);
        getPismenoN().setEnabled(true);
        getPismenoO().setEnabled(true);
        getPismenoP().setEnabled(true);
        getPismenoQ().setEnabled(true);
        getPismenoR().setEnabled(true);
        getPismenoS().setEnabled(true);
        getPismenoT().setEnabled(true);
        getPismenoU().setEnabled(true);
        getPismenoV().setEnabled(true);
        getPismenoW().setEnabled(true);
        // Here the order Z, Y, X differs from the rest but has no effect, since each button is
        // simply re-enabled.
        getPismenoZ().setEnabled(true);
        getPismenoY().setEnabled(true);
        getPismenoX().setEnabled(true);
        // Without this, OK would stay enabled after a reset, and menuTlacitkoOK could run on a
        // shorter nAbcd, where charAt fails.
        getTlacitkoOK().setEnabled(false);
    }
}
