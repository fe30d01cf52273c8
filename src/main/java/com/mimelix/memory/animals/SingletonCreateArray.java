/*
 * Builds one fixed set of MemoryClass objects, grouped by category, and publishes them through
 * public static fields. A static field initializer creates the single instance during class
 * initialization, and its constructor runs every group builder once. The first call to
 * getInstance, or the first read of any group field, therefore fills all groups before it returns.
 * Each builder writes only its own group. It builds each object from a position number, an
 * R.drawable constant, the shared R.raw.memory_correct constant and an item-specific R.raw
 * constant. A later call to a public builder replaces that group's objects for every reader.
 */
package com.mimelix.memory.animals;

import com.mimelix.memory.animals.pojo.MemoryClass;

/**
 * Holds no instance fields; every item lives in a static field. The single instance exists only to
 * run the constructor once and to be handed out by getInstance.
 */
public class SingletonCreateArray {
    /**
     * Toy group, filled by createToysImages; each object's id equals its field suffix, so t9
     * carries id 9.
     */
    public static MemoryClass t1, t2, t3, t4, t5, t6, t7, t8
            , t9, t10, t11, t12,t13;

    /**
     * Filled by createAnimalImages, not by createWildAnimalImages, with ids 1 to 15 matching the
     * field suffixes.
     */
    public static MemoryClass fa1, fa2, fa3, fa4, fa5, fa6, fa7, fa8
            , fa9, fa10, fa11, fa12, fa13,fa14,fa15;

    /**
     * Filled by createWildAnimalImages; each id equals the field suffix rather than the creation
     * position, so wa13 carries id 13 although it is the eleventh object built.
     */
    public static MemoryClass wa1, wa2, wa3, wa4, wa5, wa6
            , wa8, wa9, wa10, wa11, wa12, wa13,wa14,wa15,wa16,wa17,wa18;

    /**
     * Bird group, filled by createBirdsImages with ids 1 to 16 in field order.
     */
    public static MemoryClass b1, b2, b3, b4, b5, b6
            , b7, b8, b9, b10, b11,b12,b13,b14,b15,b16;

    /**
     * Vehicle group, filled by createVehiclesImages; the object with id 7 is stored in va7, so
     * code that walks this group by a v-prefix name pattern must include that field separately.
     */
    public static MemoryClass v1, v2, v3, v4, v5, v6
            , v8, v9, v10, v11,va7,v12,v13,v14,v15,v16;

    /**
     * Number group; declaration order here has no effect, since createNumbersImages assigns n1 to
     * n20 in numeric order with matching ids.
     */
    public static MemoryClass n1, n2, n3, n4, n5, n6
            , n8, n9, n10, n11,n7,n12,n13,n14,n15,n16,n17,n18,n19,n20;

    /**
     * Vegetable group, filled by createVegetableImages with ids 1 to 20.
     */
    public static MemoryClass veg1, veg2, veg3, veg4, veg5, veg6, veg7, veg8
            , veg9, veg10, veg11, veg12,veg13,veg14,veg15,veg16,veg17,veg18,veg19,veg20;

    /**
     * Alphabet group, filled by createAlphabetsImages with ids 1 to 26.
     */
    public static MemoryClass a1, a2, a3, a4, a5, a6, a7, a8
            , a9, a10, a11, a12, a13,a14, a15, a16,a17,a18,a19,a20,a21,a22,a23,a24,a25,a26;

    /**
     * Fruit group, filled by createfruitImages with ids 1 to 15.
     */
    public static MemoryClass f1, f2, f3, f4, f5, f6, f7, f8
            , f9, f10, f11, f12, f13,f14,f15;

    /**
     * Class initialization runs this initializer once per class loader, under the JVM's
     * initialization lock, so concurrent first callers all see the same instance. Static
     * initializers run in textual order. A static field with an initializer declared below this
     * line would therefore run after the constructor and overwrite anything the constructor set.
     */
    private volatile static SingletonCreateArray singletonCreateArray = new SingletonCreateArray();
    /**
     * Private, so the static field above holds the only instance; building it fills every static
     * group as a side effect.
     */
    private SingletonCreateArray(){
        createAllObjects();
    }

    /**
     * Runs the nine group builders in sequence. Each writes a separate set of static fields, so no
     * builder depends on what another produced.
     */
    private void createAllObjects(){
        createAlphabetsImages();
        createNumbersImages();
        createToysImages();
        createVegetableImages();
        createfruitImages();
        createVehiclesImages();
        createBirdsImages();
        createWildAnimalImages();
        createAnimalImages();
    }

    /**
     * Returns the instance built during class initialization, with no lazy check, because the
     * field is set before any caller can reach this method. If a MemoryClass constructor throws
     * while the groups are built, class initialization fails: the first use raises
     * ExceptionInInitializerError and later uses raise NoClassDefFoundError.
     */
    public static SingletonCreateArray getInstance(){
    return singletonCreateArray;
    }

            /**
             * Protected, unlike the other builders, so outside this package it runs only through
             * the constructor. It fills veg1 to veg20 with ids 1 to 20.
             */
            protected void createVegetableImages(){
                veg1 = new MemoryClass(1, R.drawable.veg1, R.raw.memory_correct,R.raw.radish);
                veg2 = new MemoryClass(2, R.drawable.veg2, R.raw.memory_correct,R.raw.mushroom);
                veg3 = new MemoryClass(3, R.drawable.veg3, R.raw.memory_correct,R.raw.corn);
                veg4 = new MemoryClass(4, R.drawable.veg4, R.raw.memory_correct,R.raw.cauliflower);
                veg5 = new MemoryClass(5, R.drawable.veg5, R.raw.memory_correct,R.raw.potato);
                veg6 = new MemoryClass(6, R.drawable.veg6, R.raw.memory_correct,R.raw.redchilli);
                veg7 = new MemoryClass(7, R.drawable.veg7, R.raw.memory_correct,R.raw.peas);
                veg8 = new MemoryClass(8, R.drawable.veg8, R.raw.memory_correct,R.raw.broccoli);
                veg9 = new MemoryClass(9, R.drawable.veg9, R.raw.memory_correct,R.raw.onion);
                veg10 = new MemoryClass(10, R.drawable.veg10, R.raw.memory_correct,R.raw.tomato);
                veg11 = new MemoryClass(11, R.drawable.veg11, R.raw.memory_correct,R.raw.eggplant);
                veg12 = new MemoryClass(12, R.drawable.veg12, R.raw.memory_correct,R.raw.cabbage);
                // From here the R.drawable suffix no longer follows the field number. veg13 takes
                // R.drawable.veg16, veg15 takes R.drawable.f14, and veg16 to veg20 take veg17 to
                // veg21, so edit each line by its own constant rather than by pattern.
                veg13 = new MemoryClass(13, R.drawable.veg16, R.raw.memory_correct,R.raw.capsicum);
                veg14 = new MemoryClass(14, R.drawable.veg14, R.raw.memory_correct,R.raw.carrot);
                veg15 = new MemoryClass(15, R.drawable.f14, R.raw.memory_correct,R.raw.cucumber);
                veg16 = new MemoryClass(16, R.drawable.veg17, R.raw.memory_correct,R.raw.spinach);
                veg17 = new MemoryClass(17, R.drawable.veg18, R.raw.memory_correct,R.raw.zucchini);
                veg18 = new MemoryClass(18, R.drawable.veg19, R.raw.memory_correct,R.raw.garlic);
                veg19 = new MemoryClass(19, R.drawable.veg20, R.raw.memory_correct,R.raw.ginger);
                veg20 = new MemoryClass(20, R.drawable.veg21, R.raw.memory_correct,R.raw.beans);
            }
    /**
     * Assigns letters in order. Id 1 pairs R.drawable.a1 with R.raw.a, and id 26 pairs
     * R.drawable.a26 with R.raw.z.
     */
    public void createAlphabetsImages(){
        a1 = new MemoryClass(1, R.drawable.a1, R.raw.memory_correct,R.raw.a);
        a2 = new MemoryClass(2, R.drawable.a2 , R.raw.memory_correct , R.raw.b);
        a3 = new MemoryClass(3, R.drawable.a3 , R.raw.memory_correct , R.raw.c);
        a4 = new MemoryClass(4, R.drawable.a4 , R.raw.memory_correct , R.raw.d);
        a5 = new MemoryClass(5, R.drawable.a5 , R.raw.memory_correct , R.raw.e);
        a6 = new MemoryClass(6, R.drawable.a6 , R.raw.memory_correct , R.raw.f);
        a7 = new MemoryClass(7, R.drawable.a7 , R.raw.memory_correct , R.raw.g);
        a8 = new MemoryClass(8, R.drawable.a8 , R.raw.memory_correct , R.raw.h);
        a9 = new MemoryClass(9, R.drawable.a9 , R.raw.memory_correct , R.raw.i);
        a10 = new MemoryClass(10, R.drawable.a10 , R.raw.memory_correct , R.raw.j);
        a11 = new MemoryClass(11, R.drawable.a11 , R.raw.memory_correct , R.raw.k);
        a12 = new MemoryClass(12, R.drawable.a12 , R.raw.memory_correct , R.raw.l);
        a13 = new MemoryClass(13, R.drawable.a13 , R.raw.memory_correct , R.raw.m);
        a14 = new MemoryClass(14, R.drawable.a14 , R.raw.memory_correct , R.raw.n);
        a15 = new MemoryClass(15, R.drawable.a15 , R.raw.memory_correct , R.raw.o);
        a16 = new MemoryClass(16, R.drawable.a16 , R.raw.memory_correct , R.raw.p);
        a17 = new MemoryClass(17, R.drawable.a17 , R.raw.memory_correct , R.raw.q);
        a18 = new MemoryClass(18, R.drawable.a18 , R.raw.memory_correct , R.raw.r);
        a19 = new MemoryClass(19, R.drawable.a19 , R.raw.memory_correct , R.raw.s);
        a20 = new MemoryClass(20, R.drawable.a20 , R.raw.memory_correct , R.raw.t);
        a21 = new MemoryClass(21, R.drawable.a21 , R.raw.memory_correct , R.raw.u);
        a22 = new MemoryClass(22, R.drawable.a22 , R.raw.memory_correct , R.raw.v);
        a23 = new MemoryClass(23, R.drawable.a23 , R.raw.memory_correct , R.raw.w);
        a24 = new MemoryClass(24, R.drawable.a24 , R.raw.memory_correct , R.raw.x);
        a25 = new MemoryClass(25, R.drawable.a25 , R.raw.memory_correct , R.raw.y);
        a26 = new MemoryClass(26, R.drawable.a26 , R.raw.memory_correct , R.raw.z);
    }

    /**
     * Fills the fa fields. The item sound constants overlap with other groups: R.raw.duck also
     * appears in t1 and b6, and R.raw.horse in t7. An R.raw value alone therefore does not
     * identify one object across groups.
     */
    public void createAnimalImages(){
        fa1 = new MemoryClass(1, R.drawable.fa1, R.raw.memory_correct, R.raw.squirrel);
        fa2 = new MemoryClass(2, R.drawable.fa2, R.raw.memory_correct, R.raw.goose);
        fa3 = new MemoryClass(3, R.drawable.fa3, R.raw.memory_correct, R.raw.bull);
        fa4 = new MemoryClass(4, R.drawable.fa4, R.raw.memory_correct, R.raw.duck);
        fa5 = new MemoryClass(5, R.drawable.fa5, R.raw.memory_correct, R.raw.rooster);
        fa6 = new MemoryClass(6, R.drawable.fa6, R.raw.memory_correct, R.raw.pig);
        fa7 = new MemoryClass(7, R.drawable.fa7, R.raw.memory_correct, R.raw.sheep);
        fa8 = new MemoryClass(8, R.drawable.fa8, R.raw.memory_correct, R.raw.cow);
        fa9 = new MemoryClass(9, R.drawable.fa9, R.raw.memory_correct, R.raw.horse);
        fa10 = new MemoryClass(10, R.drawable.fa10, R.raw.memory_correct, R.raw.turkey);
        fa11 = new MemoryClass(11, R.drawable.fa11, R.raw.memory_correct, R.raw.chicken);
        fa12 = new MemoryClass(12, R.drawable.fa12, R.raw.memory_correct, R.raw.goat);
        fa13 = new MemoryClass(13, R.drawable.fa13, R.raw.memory_correct, R.raw.dog);
        fa14 = new MemoryClass(14, R.drawable.fa14, R.raw.memory_correct, R.raw.cat);
        fa15 = new MemoryClass(15, R.drawable.fa15, R.raw.memory_correct, R.raw.rabbit);
    }

    /**
     * Fills b1 to b16 with ids equal to the field suffix. b4 and b10 reuse R.raw.turkey and
     * R.raw.chicken, which fa10 and fa11 also use.
     */
    public void createBirdsImages(){
        b1 = new MemoryClass(1, R.drawable.b1, R.raw.memory_correct, R.raw.penguin);
        b2 = new MemoryClass(2, R.drawable.b2, R.raw.memory_correct, R.raw.flamingo);
        b3 = new MemoryClass(3, R.drawable.b3, R.raw.memory_correct, R.raw.woodpecker);
        b4 = new MemoryClass(4, R.drawable.b4, R.raw.memory_correct, R.raw.turkey);
        b5 = new MemoryClass(5, R.drawable.b5, R.raw.memory_correct, R.raw.ostrich);
        b6 = new MemoryClass(6, R.drawable.b6, R.raw.memory_correct, R.raw.duck);
        b7 = new MemoryClass(7, R.drawable.b7, R.raw.memory_correct, R.raw.parrot);
        b8 = new MemoryClass(8, R.drawable.b8, R.raw.memory_correct, R.raw.kingfisher);
        b9 = new MemoryClass(9, R.drawable.b9, R.raw.memory_correct, R.raw.toucan);
        b10 = new MemoryClass(10, R.drawable.b10, R.raw.memory_correct, R.raw.chicken);
        b11 = new MemoryClass(11, R.drawable.b11, R.raw.memory_correct, R.raw.hummingbird);
        b12 = new MemoryClass(12, R.drawable.b12, R.raw.memory_correct, R.raw.sparrow);
        b13 = new MemoryClass(13, R.drawable.b13, R.raw.memory_correct, R.raw.owl);
        b14 = new MemoryClass(14, R.drawable.b14, R.raw.memory_correct, R.raw.eagle);
        b15 = new MemoryClass(15, R.drawable.b15, R.raw.memory_correct, R.raw.pigeon);
        b16 = new MemoryClass(16, R.drawable.b16, R.raw.memory_correct, R.raw.crow);

    }
    /**
     * Keeps three numbers aligned on each line: for value k, the id is k, the drawable is
     * R.drawable.nk and the sound is R.raw.n_k. For example, id 12 uses R.drawable.n12 and
     * R.raw.n_12.
     */
    public void createNumbersImages(){
        n1 = new MemoryClass(1, R.drawable.n1, R.raw.memory_correct, R.raw.n_1);
        n2 = new MemoryClass(2, R.drawable.n2, R.raw.memory_correct, R.raw.n_2);
        n3 = new MemoryClass(3, R.drawable.n3, R.raw.memory_correct, R.raw.n_3);
        n4 = new MemoryClass(4, R.drawable.n4, R.raw.memory_correct, R.raw.n_4);
        n5 = new MemoryClass(5, R.drawable.n5, R.raw.memory_correct, R.raw.n_5);
        n6 = new MemoryClass(6, R.drawable.n6, R.raw.memory_correct, R.raw.n_6);
        n7 = new MemoryClass(7, R.drawable.n7, R.raw.memory_correct, R.raw.n_7);
        n8 = new MemoryClass(8, R.drawable.n8, R.raw.memory_correct, R.raw.n_8);
        n9 = new MemoryClass(9, R.drawable.n9, R.raw.memory_correct, R.raw.n_9);
        n10 = new MemoryClass(10, R.drawable.n10, R.raw.memory_correct, R.raw.n_10);
        n11 = new MemoryClass(11, R.drawable.n11, R.raw.memory_correct, R.raw.n_11);
        n12 = new MemoryClass(12, R.drawable.n12, R.raw.memory_correct, R.raw.n_12);
        n13 = new MemoryClass(13, R.drawable.n13, R.raw.memory_correct, R.raw.n_13);
        n14 = new MemoryClass(14, R.drawable.n14, R.raw.memory_correct, R.raw.n_14);
        n15 = new MemoryClass(15, R.drawable.n15, R.raw.memory_correct, R.raw.n_15);
        n16 = new MemoryClass(16, R.drawable.n16, R.raw.memory_correct, R.raw.n_16);
        n17 = new MemoryClass(17, R.drawable.n17, R.raw.memory_correct, R.raw.n_17);
        n18 = new MemoryClass(18, R.drawable.n18, R.raw.memory_correct, R.raw.n_18);
        n19 = new MemoryClass(19, R.drawable.n19, R.raw.memory_correct, R.raw.n_19);
        n20 = new MemoryClass(20, R.drawable.n20, R.raw.memory_correct, R.raw.n_20);

    }
    /**
     * Fills t1 to t13. Several sound constants are shared with the vehicle group, for example
     * R.raw.train in t2 and v4 and R.raw.car in t12, v2 and v3.
     */
    public void createToysImages() {
        t1 = new MemoryClass(1, R.drawable.t1, R.raw.memory_correct,R.raw.duck);
        t2 = new MemoryClass(2, R.drawable.t2, R.raw.memory_correct,R.raw.train);
        t3 = new MemoryClass(3, R.drawable.t3, R.raw.memory_correct,R.raw.teddy_bear);
        t4 = new MemoryClass(4, R.drawable.t4, R.raw.memory_correct,R.raw.stacker);
        t5 = new MemoryClass(5, R.drawable.t5, R.raw.memory_correct,R.raw.robot);
        t6 = new MemoryClass(6, R.drawable.t6, R.raw.memory_correct,R.raw.doll);
        t7 = new MemoryClass(7, R.drawable.t7, R.raw.memory_correct,R.raw.horse);
        t8 = new MemoryClass(8, R.drawable.t8, R.raw.memory_correct,R.raw.drum);
        t9 = new MemoryClass(9, R.drawable.t9, R.raw.memory_correct,R.raw.ball);
        t10 = new MemoryClass(10, R.drawable.t10, R.raw.memory_correct,R.raw.balloon);
        t11 = new MemoryClass(11, R.drawable.t11, R.raw.memory_correct,R.raw.blocks);
        t12 = new MemoryClass(12, R.drawable.t12, R.raw.memory_correct,R.raw.car);
        t13 = new MemoryClass(13, R.drawable.t13, R.raw.memory_correct,R.raw.airplane);

    }
    /**
     * Within this group, v2 and v3 share R.raw.car, and v1 and v13 share R.raw.airplane. Only the
     * id and the drawable tell those pairs apart.
     */
    public void createVehiclesImages(){
        v1 = new MemoryClass(1, R.drawable.v1, R.raw.memory_correct, R.raw.airplane);
        v2 = new MemoryClass(2, R.drawable.v2, R.raw.memory_correct, R.raw.car);
        v3 = new MemoryClass(3, R.drawable.v3, R.raw.memory_correct, R.raw.car);
        v4 = new MemoryClass(4, R.drawable.v4, R.raw.memory_correct, R.raw.train);
        v5 = new MemoryClass(5, R.drawable.v5, R.raw.memory_correct, R.raw.van);
        v6 = new MemoryClass(6, R.drawable.v6, R.raw.memory_correct, R.raw.submarine);
        va7 = new MemoryClass(7, R.drawable.v7, R.raw.memory_correct, R.raw.scooter);
        v8 = new MemoryClass(8, R.drawable.v8, R.raw.memory_correct, R.raw.schoolbus);
        v9 = new MemoryClass(9, R.drawable.v9, R.raw.memory_correct, R.raw.rocket);
        v10 = new MemoryClass(10, R.drawable.v10, R.raw.memory_correct, R.raw.fire_truck);
        v11 = new MemoryClass(11, R.drawable.v11, R.raw.memory_correct, R.raw.boat);
        v12 = new MemoryClass(12, R.drawable.v12, R.raw.memory_correct, R.raw.bicycle);
        v13 = new MemoryClass(13, R.drawable.v13, R.raw.memory_correct, R.raw.airplane);
        v14 = new MemoryClass(14, R.drawable.v14, R.raw.memory_correct, R.raw.policecar);
        v15 = new MemoryClass(15, R.drawable.v15, R.raw.memory_correct, R.raw.motorbyke);
        v16 = new MemoryClass(16, R.drawable.v16, R.raw.memory_correct, R.raw.truck);

    }
    /**
     * Ids follow the field suffix rather than a running count. wa18 takes R.drawable.wa18, while
     * every other field here uses a w-prefixed drawable.
     */
    public void createWildAnimalImages(){
        wa1 = new MemoryClass(1, R.drawable.w1, R.raw.memory_correct, R.raw.alligator);
        wa2 = new MemoryClass(2, R.drawable.w2, R.raw.memory_correct, R.raw.kangaroo);
        wa3 = new MemoryClass(3, R.drawable.w3, R.raw.memory_correct, R.raw.monkey);
        wa4 = new MemoryClass(4, R.drawable.w4, R.raw.memory_correct, R.raw.tiger);
        wa5 = new MemoryClass(5, R.drawable.w5, R.raw.memory_correct, R.raw.lion);
        wa6 = new MemoryClass(6, R.drawable.w6, R.raw.memory_correct, R.raw.rhino);
        wa8 = new MemoryClass(8, R.drawable.w8, R.raw.memory_correct, R.raw.bear);
        wa9 = new MemoryClass(9, R.drawable.w9, R.raw.memory_correct, R.raw.fox);
        wa10 = new MemoryClass(10, R.drawable.w10, R.raw.memory_correct, R.raw.giraffe);
        wa11 = new MemoryClass(11, R.drawable.w11, R.raw.memory_correct, R.raw.zebra);
        wa13 = new MemoryClass(13, R.drawable.w13, R.raw.memory_correct, R.raw.elephant);
        wa14 = new MemoryClass(14, R.drawable.w14, R.raw.memory_correct, R.raw.hippo);
        wa15 = new MemoryClass(15, R.drawable.w15, R.raw.memory_correct, R.raw.panda);
        wa16 = new MemoryClass(16, R.drawable.w16, R.raw.memory_correct, R.raw.wolf);
        wa17 = new MemoryClass(17, R.drawable.w17, R.raw.memory_correct, R.raw.snake);
        wa18 = new MemoryClass(18, R.drawable.wa18, R.raw.memory_correct, R.raw.koala);
    }
    /**
     * Fills f1 to f15 with ids 1 to 15 and one item sound each. Only R.raw.memory_correct is
     * shared with every other group.
     */
    public void createfruitImages(){
        f1 = new MemoryClass(1, R.drawable.f1, R.raw.memory_correct,R.raw.coconut);
        f2 = new MemoryClass(2, R.drawable.f2, R.raw.memory_correct,R.raw.peach);
        f3 = new MemoryClass(3, R.drawable.f3, R.raw.memory_correct,R.raw.papaya);
        f4 = new MemoryClass(4, R.drawable.f4, R.raw.memory_correct,R.raw.pineapple);
        f5 = new MemoryClass(5, R.drawable.f5, R.raw.memory_correct,R.raw.mango);
        f6 = new MemoryClass(6, R.drawable.f6, R.raw.memory_correct,R.raw.apple);
        f7 = new MemoryClass(7, R.drawable.f7, R.raw.memory_correct,R.raw.orange);
        f8 = new MemoryClass(8, R.drawable.f8, R.raw.memory_correct,R.raw.strawberry);
        f9 = new MemoryClass(9, R.drawable.f9, R.raw.memory_correct,R.raw.lemon);
        f10 = new MemoryClass(10, R.drawable.f10, R.raw.memory_correct,R.raw.cherry);
        f11 = new MemoryClass(11, R.drawable.f11, R.raw.memory_correct,R.raw.watermelon);
        f12 = new MemoryClass(12, R.drawable.f12, R.raw.memory_correct,R.raw.grapes);
        f13 = new MemoryClass(13, R.drawable.f13, R.raw.memory_correct,R.raw.banana);
        // The last two fruits take drawables one number above their ids: id 14 uses R.drawable.f15
        // and id 15 uses R.drawable.f16. R.drawable.f14 is used by veg15.
        f14 = new MemoryClass(14, R.drawable.f15, R.raw.memory_correct,R.raw.greenapple);
        f15 = new MemoryClass(15, R.drawable.f16, R.raw.memory_correct,R.raw.kiwi);
    }
}
