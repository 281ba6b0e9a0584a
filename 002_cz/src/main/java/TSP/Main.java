package TSP;

/**
 * Hlavní třída programu
 */
public class Main {

    public static void main(String[] args) {
        // Every city must be added before vytvoritPrvniPopulaci, because each chromosome copies
        // the city list when it is created.
        Republika r = new Republika();//vytvorim instanci Republiky
        // Coordinates are points in a plane, measured with Euclidean distance. Brno to Jihlava is
        // sqrt(11 * 11 + 2 * 2), about 11.18.
        Mesto m1 = new Mesto(49, 18, "Brno");//vytvorim instanci mesta
        Mesto m2 = new Mesto(38, 20, "Jihlava");//vytvorim instanci mesta
        Mesto m3 = new Mesto(85, 30, "Brod");//vytvorim instanci mesta
        Mesto m4 = new Mesto(8, 22, "Liberec");//vytvorim instanci mesta
        Mesto m5 = new Mesto(56, 2, "Plzen");//vytvorim instanci mesta
        Mesto m6 = new Mesto(12, 22, "Hradiste");//vytvorim instanci mesta
        Mesto m7 = new Mesto(69, 60, "Zlin");//vytvorim instanci mesta
        Mesto m8 = new Mesto(43, 1, "Vsetin");//vytvorim instanci mesta
        Mesto m9 = new Mesto(99, 33, "Znojmo");//vytvorim instanci mesta
        Mesto m10 = new Mesto(16, 19, "Budejovice");//vytvorim instanci mesta
        Mesto m11 = new Mesto(96, 10, "Pardubice");//vytvorim instanci mesta
        Mesto m12 = new Mesto(23, 30, "Hradec");//vytvorim instanci mesta
        Mesto m13 = new Mesto(36, 4, "Vary");//vytvorim instanci mesta
        Mesto m14 = new Mesto(41, 27, "Olomouc");//vytvorim instanci mesta
        Mesto m15 = new Mesto(74, 70, "Ostrava");//vytvorim instanci mesta
        Mesto m16 = new Mesto(62, 9, "Breclav");//vytvorim instanci mesta
        Mesto m17 = new Mesto(42, 86, "Svitavy");//vytvorim instanci mesta
        Mesto m18 = new Mesto(29, 78, "Cheb");//vytvorim instanci mesta
        Mesto m19 = new Mesto(15, 15, "Strani");//vytvorim instanci mesta
        Mesto m20 = new Mesto(39, 59, "Prerov");//vytvorim instanci mesta
        Mesto m21 = new Mesto(18, 3, "Prostejov");//vytvorim instanci mesta
        Mesto m22 = new Mesto(85, 92, "Hodonin");//vytvorim instanci mesta
        Mesto m23 = new Mesto(67, 52, "Zatec");//vytvorim instanci mesta
        Mesto m24 = new Mesto(43, 56, "Louny");//vytvorim instanci mesta
        Mesto m25 = new Mesto(75, 14, "Trinec");//vytvorim instanci mesta

        // 25 cities stay under the limit of 100 in Republika, so pridatMesto returns true every
        // time and its result can be ignored here.
        r.pridatMesto(m1);
        r.pridatMesto(m2);
        r.pridatMesto(m3);
        r.pridatMesto(m4);
        r.pridatMesto(m5);
        r.pridatMesto(m6);
        r.pridatMesto(m7);
        r.pridatMesto(m8);
        r.pridatMesto(m9);
        r.pridatMesto(m10);
        r.pridatMesto(m11);
        r.pridatMesto(m12);
        r.pridatMesto(m13);
        r.pridatMesto(m14);
        r.pridatMesto(m15);
        r.pridatMesto(m16);
        r.pridatMesto(m17);
        r.pridatMesto(m18);
        r.pridatMesto(m19);
        r.pridatMesto(m20);
        r.pridatMesto(m21);
        r.pridatMesto(m22);
        r.pridatMesto(m23);
        r.pridatMesto(m24);
        r.pridatMesto(m25);

        Populace populace = new Populace(r); //vytvori populaci k Republice
        populace.vytvoritPrvniPopulaci();
        // proceed returns the length of the best tour, which is the inverse of the best fitness.
        System.out.println("Výsledná nejkratší vzdálenost: " + populace.proceed() + " km");
    }
}
