/*
 * Builds the shared deck for a memory game. Each load method fills the static images list with a
 * fixed set of MemoryClass entries taken from SingletonCreateArray, fills the static backIMg list
 * with four drawable resource ids, and then shuffles both lists. Because both lists are static,
 * they belong to the class rather than to any activity instance. Whichever load method ran last
 * therefore decides what every reader of BaseArrayActivity.images and backIMg sees. A caller must
 * run one load method before reading the lists, since they start empty.
 */
package com.mimelix.memory.animals;

import android.app.Activity;
import android.os.Bundle;

import com.mimelix.memory.animals.pojo.MemoryClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Activity base class whose subclasses share the static deck lists; it keeps no per-instance state
 * of its own.
 */
public class BaseArrayActivity extends Activity {
    /**
     * Face items for the current category, put into random order by every load method. Its size is
     * the category's count, from 13 for toys up to 26 for alphabets.
     */
    public static ArrayList<MemoryClass> images = new ArrayList<>();
    /**
     * Drawable resource ids for the current category's back images. After any load it holds four
     * ids, three specific to the category plus question_mark, in shuffled order.
     */
    public static ArrayList<Integer> backIMg = new ArrayList<>();

    /**
     * Shuffles the given list in place using Collections.shuffle with its default random source,
     * so each call yields a fresh order. Nothing is returned, and the list must be modifiable.
     */
    public static void shuffleArray(List<MemoryClass> iMg) {
        Collections.shuffle(iMg);
    }

    /**
     * Loads the 26 alphabet entries a1 to a26 with the as1, as2, as3 and question_mark backs.
     */
    public void loadAlphabetsImages() {
        // Passing the list to its own removeAll drops every element and empties it. Without this
        // step a second load would append, so two alphabet loads would leave 52 entries. The
        // isEmpty test only skips the call when there is nothing to remove.
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.a1);
        images.add(SingletonCreateArray.a2);
        images.add(SingletonCreateArray.a3);
        images.add(SingletonCreateArray.a4);
        images.add(SingletonCreateArray.a5);
        images.add(SingletonCreateArray.a6);
        images.add(SingletonCreateArray.a7);
        images.add(SingletonCreateArray.a8);
        images.add(SingletonCreateArray.a9);
        images.add(SingletonCreateArray.a10);
        images.add(SingletonCreateArray.a11);
        images.add(SingletonCreateArray.a12);
        images.add(SingletonCreateArray.a13);
        images.add(SingletonCreateArray.a14);
        images.add(SingletonCreateArray.a15);
        images.add(SingletonCreateArray.a16);
        images.add(SingletonCreateArray.a17);
        images.add(SingletonCreateArray.a18);
        images.add(SingletonCreateArray.a19);
        images.add(SingletonCreateArray.a20);
        images.add(SingletonCreateArray.a21);
        images.add(SingletonCreateArray.a22);
        images.add(SingletonCreateArray.a23);
        images.add(SingletonCreateArray.a24);
        images.add(SingletonCreateArray.a25);
        images.add(SingletonCreateArray.a26);

        // The back ids are added in a fixed order and shuffled afterwards, so question_mark can
        // end up in any of the four positions.
        backIMg.add(R.drawable.as1);
        backIMg.add(R.drawable.as2);
        backIMg.add(R.drawable.as3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        // Shuffling runs after all adds, so the random order covers the whole category rather than
        // a partial list.
        shuffleArray(images);
    }

    /**
     * Follows the same steps as loadAlphabetsImages, using the 20 number entries n1 to n20 and the
     * ns backs.
     */
    public void loadNumbersImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.n1);
        images.add(SingletonCreateArray.n2);
        images.add(SingletonCreateArray.n3);
        images.add(SingletonCreateArray.n4);
        images.add(SingletonCreateArray.n5);
        images.add(SingletonCreateArray.n6);
        images.add(SingletonCreateArray.n7);
        images.add(SingletonCreateArray.n8);
        images.add(SingletonCreateArray.n9);
        images.add(SingletonCreateArray.n10);
        images.add(SingletonCreateArray.n11);
        images.add(SingletonCreateArray.n12);
        images.add(SingletonCreateArray.n13);
        images.add(SingletonCreateArray.n14);
        images.add(SingletonCreateArray.n15);
        images.add(SingletonCreateArray.n16);
        images.add(SingletonCreateArray.n17);
        images.add(SingletonCreateArray.n18);
        images.add(SingletonCreateArray.n19);
        images.add(SingletonCreateArray.n20);
        backIMg.add(R.drawable.ns1);
        backIMg.add(R.drawable.ns2);
        backIMg.add(R.drawable.ns3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Loads the 13 toy entries, the smallest category here, with the ts backs.
     */
    public void loadToysImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.t1);
        images.add(SingletonCreateArray.t2);
        images.add(SingletonCreateArray.t3);
        images.add(SingletonCreateArray.t4);
        images.add(SingletonCreateArray.t5);
        images.add(SingletonCreateArray.t6);
        images.add(SingletonCreateArray.t7);
        images.add(SingletonCreateArray.t8);
        images.add(SingletonCreateArray.t9);
        images.add(SingletonCreateArray.t10);
        images.add(SingletonCreateArray.t11);
        images.add(SingletonCreateArray.t12);
        images.add(SingletonCreateArray.t13);
        backIMg.add(R.drawable.ts1);
        backIMg.add(R.drawable.ts2);
        backIMg.add(R.drawable.ts3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Loads 20 vegetable entries and the vs backs, in the clear, fill, shuffle order that every
     * loader uses.
     */
    public void loadVegetablesImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.veg1);
        images.add(SingletonCreateArray.veg2);
        images.add(SingletonCreateArray.veg3);
        images.add(SingletonCreateArray.veg4);
        images.add(SingletonCreateArray.veg5);
        images.add(SingletonCreateArray.veg6);
        images.add(SingletonCreateArray.veg7);
        images.add(SingletonCreateArray.veg8);
        images.add(SingletonCreateArray.veg9);
        images.add(SingletonCreateArray.veg10);
        images.add(SingletonCreateArray.veg11);
        images.add(SingletonCreateArray.veg12);
        images.add(SingletonCreateArray.veg13);
        images.add(SingletonCreateArray.veg14);
        images.add(SingletonCreateArray.veg15);
        images.add(SingletonCreateArray.veg16);
        images.add(SingletonCreateArray.veg17);
        images.add(SingletonCreateArray.veg18);
        images.add(SingletonCreateArray.veg19);
        images.add(SingletonCreateArray.veg20);
        backIMg.add(R.drawable.vs1);
        backIMg.add(R.drawable.vs2);
        backIMg.add(R.drawable.vs3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Loads 15 fruit entries with the fs backs. Unlike the other loaders its name has no load
     * prefix, but it works the same way.
     */
    public void fruitImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.f1);
        images.add(SingletonCreateArray.f2);
        images.add(SingletonCreateArray.f3);
        images.add(SingletonCreateArray.f4);
        images.add(SingletonCreateArray.f5);
        images.add(SingletonCreateArray.f6);
        images.add(SingletonCreateArray.f7);
        images.add(SingletonCreateArray.f8);
        images.add(SingletonCreateArray.f9);
        images.add(SingletonCreateArray.f10);
        images.add(SingletonCreateArray.f11);
        images.add(SingletonCreateArray.f12);
        images.add(SingletonCreateArray.f13);
        images.add(SingletonCreateArray.f14);
        images.add(SingletonCreateArray.f15);


        backIMg.add(R.drawable.fs1);
        backIMg.add(R.drawable.fs2);
        backIMg.add(R.drawable.fs3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Loads 16 bird entries, b1 to b16, with the bs backs.
     */
    public void loadBirdsImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.b1);
        images.add(SingletonCreateArray.b2);
        images.add(SingletonCreateArray.b3);
        images.add(SingletonCreateArray.b4);
        images.add(SingletonCreateArray.b5);
        images.add(SingletonCreateArray.b6);
        images.add(SingletonCreateArray.b7);
        images.add(SingletonCreateArray.b8);
        images.add(SingletonCreateArray.b9);
        images.add(SingletonCreateArray.b10);
        images.add(SingletonCreateArray.b11);
        images.add(SingletonCreateArray.b12);
        images.add(SingletonCreateArray.b13);
        images.add(SingletonCreateArray.b14);
        images.add(SingletonCreateArray.b15);
        images.add(SingletonCreateArray.b16);
        backIMg.add(R.drawable.bs1);
        backIMg.add(R.drawable.bs2);
        backIMg.add(R.drawable.bs3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Loads 16 vehicle entries. The seventh comes from the field va7, and the backs are vehs1,
     * veh2 and veh3 plus question_mark.
     */
    public void loadVehiclesImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.v1);
        images.add(SingletonCreateArray.v2);
        images.add(SingletonCreateArray.v3);
        images.add(SingletonCreateArray.v4);
        images.add(SingletonCreateArray.v5);
        images.add(SingletonCreateArray.v6);
        images.add(SingletonCreateArray.va7);
        images.add(SingletonCreateArray.v8);
        images.add(SingletonCreateArray.v9);
        images.add(SingletonCreateArray.v10);
        images.add(SingletonCreateArray.v11);
        images.add(SingletonCreateArray.v12);
        images.add(SingletonCreateArray.v13);
        images.add(SingletonCreateArray.v14);
        images.add(SingletonCreateArray.v15);
        images.add(SingletonCreateArray.v16);
        backIMg.add(R.drawable.vehs1);
        backIMg.add(R.drawable.veh2);
        backIMg.add(R.drawable.veh3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Loads 16 wild-animal entries: wa1 to wa6, wa8 to wa11 and wa13 to wa18, with the was backs.
     */
    public void loadWildAnimalImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.wa1);
        images.add(SingletonCreateArray.wa2);
        images.add(SingletonCreateArray.wa3);
        images.add(SingletonCreateArray.wa4);
        images.add(SingletonCreateArray.wa5);
        images.add(SingletonCreateArray.wa6);
        images.add(SingletonCreateArray.wa8);
        images.add(SingletonCreateArray.wa9);
        images.add(SingletonCreateArray.wa10);
        images.add(SingletonCreateArray.wa11);
        images.add(SingletonCreateArray.wa13);
        images.add(SingletonCreateArray.wa14);
        images.add(SingletonCreateArray.wa15);
        images.add(SingletonCreateArray.wa16);
        images.add(SingletonCreateArray.wa17);
        images.add(SingletonCreateArray.wa18);

        backIMg.add(R.drawable.was1);
        backIMg.add(R.drawable.was2);
        backIMg.add(R.drawable.was3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Loads the 15 entries fa1 to fa15. Its back ids are the same as1, as2, as3 set used by
     * loadAlphabetsImages, so these two categories show identical backs.
     */
    public void loadAnimalImages() {
        if (!images.isEmpty())
            images.removeAll(images);
        if (!backIMg.isEmpty()) {
            backIMg.removeAll(backIMg);
        }
        images.add(SingletonCreateArray.fa1);
        images.add(SingletonCreateArray.fa2);
        images.add(SingletonCreateArray.fa3);
        images.add(SingletonCreateArray.fa4);
        images.add(SingletonCreateArray.fa5);
        images.add(SingletonCreateArray.fa6);
        images.add(SingletonCreateArray.fa7);
        images.add(SingletonCreateArray.fa8);
        images.add(SingletonCreateArray.fa9);
        images.add(SingletonCreateArray.fa10);
        images.add(SingletonCreateArray.fa11);
        images.add(SingletonCreateArray.fa12);
        images.add(SingletonCreateArray.fa13);
        images.add(SingletonCreateArray.fa14);
        images.add(SingletonCreateArray.fa15);

        backIMg.add(R.drawable.as1);
        backIMg.add(R.drawable.as2);
        backIMg.add(R.drawable.as3);
        backIMg.add(R.drawable.question_mark);
        Collections.shuffle(backIMg);
        shuffleArray(images);
    }

    /**
     * Only delegates to Activity.onCreate. It sets no layout and loads no category, so the lists
     * keep whatever the last loader left in them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
