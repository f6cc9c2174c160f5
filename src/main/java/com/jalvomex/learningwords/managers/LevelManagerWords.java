/*
 * Fills the inherited levels table with a fixed list of word levels, each pairing a capitalised
 * word with a lowercase PNG file of the same name and one screen region computed from the screen
 * size. The constructor only forwards the context to LevelManager, and initLevels builds and
 * stores the entries one by one under consecutive integer keys starting at 0. Several words are
 * listed twice under different keys, so the table holds 93 entries but fewer distinct words.
 */
package com.jalvomex.learningwords.managers;

import android.content.Context;
import android.graphics.Rect;

import com.jalvomex.learningwords.model.LevelWords;

/**
 * Word variant of LevelManager that overrides only initLevels and adds no fields of its own.
 */
public class LevelManagerWords extends LevelManager {

    /**
     * Adds nothing beyond the parent constructor, so the levels table and any other state come
     * from LevelManager.
     */
    public LevelManagerWords(Context context) {
        // Must stay the first statement, as Java requires, and passes the context through
        // unchanged.
        super(context);
    }

    /**
     * The context parameter is not read here. Every entry gets its own new Rect with the same
     * bounds: left a quarter of the width, top 0, right the full width and bottom half the height,
     * all by integer division. For a 1080 by 1920 screen that is Rect(270, 0, 1080, 960), and a
     * width of 1081 still gives a left edge of 270.
     */
    @Override
    public void initLevels(Context context, int screenHeight, int screenWidth) {
        // Supplies both the map key and the level number. Java evaluates the key argument of put
        // before it builds the LevelWords, so the post-increment gives the key the old value and
        // the constructor the new one. The first entry is therefore stored under key 0 with level
        // number 1, and the level number of each entry is its key plus one.
        int levelNumber = 0;
        // Key 0, level 1. The first six entries are animals that come back later in the list, so
        // LION, MONKEY, TIGER, BIRD, GIRAFFE and ELEPHANT each appear twice.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "LION",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "lion.png"));
        // Key 1, level 2. The same word and image return at key 61. In landscape, 1920 by 1080,
        // this region is Rect(480, 0, 1920, 540).
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "MONKEY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "monkey.png"));
        // Key 2, level 3, and TIGER recurs at key 84. With a width below 4 the left edge rounds to
        // 0, and a zero screen size gives an empty Rect(0, 0, 0, 0).
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "TIGER",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "tiger.png"));
        // Key 3, level 4. BIRD recurs at key 14, only eleven entries later.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BIRD",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bird.png"));
        // Key 4, level 5, and GIRAFFE recurs at key 47.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "GIRAFFE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "giraffe.png"));
        // Key 5, level 6, the last of the opening group. ELEPHANT recurs at key 36.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "ELEPHANT",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "elephant.png"));
        // From key 6 and level 7 on, the words run roughly in alphabetical order from A to W. Keys
        // are positional, so inserting a word inside this run shifts the key and level number of
        // every later entry by one. Appending after WOOD leaves the existing keys unchanged.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "APPLE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "apple.png"));
        // Each word is in capitals, and its image is the lowercase form of the same word plus
        // .png, as with BABY and baby.png. New entries follow the same pattern.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BABY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "baby.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BALL",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "ball.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BAT",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bat.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BEAR",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bear.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BED",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bed.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BEE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bee.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BELL",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bell.png"));
        // Key 14, level 15. This is the second BIRD entry, with the same word, bounds and image as
        // key 3, so the two differ only in key and level number.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BIRD",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bird.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BOAT",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "boat.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BOX",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "box.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BOY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "boy.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BREAD",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bread.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "BUS",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "bus.png"));
        // Key 20, level 21. By this point there have been 20 post-increments, so levelNumber is 21
        // when this LevelWords is built.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CANDY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "candy.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CAKE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "cake.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CAR",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "car.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CAT",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "cat.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CHAIR",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "chair.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CHICKEN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "chicken.png"));
        // Key 26, level 27. Word lengths across the list range from three letters, as in BAT, EGG
        // and SUN, to eight, as in CHILDREN, COMPUTER, ELEPHANT and SQUIRREL.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CHILDREN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "children.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "COAT",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "coat.png"));
        // Key 28, level 29. Like every entry, this Rect is computed from the arguments at call
        // time, so a 720 by 1280 screen gives Rect(180, 0, 720, 640).
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "COMPUTER",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "computer.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "CORN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "corn.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "COW",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "cow.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "DOG",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "dog.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "DOLL",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "doll.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "DOOR",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "door.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "DUCK",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "duck.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "EGG",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "egg.png"));
        // Key 36, level 37. This is the second ELEPHANT, repeating the entry at key 5.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "ELEPHANT",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "elephant.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "EYE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "eye.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FARM",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "farm.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FARMER",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "farmer.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FEET",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "feet.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FIRE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "fire.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FIREMAN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "fireman.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FISH",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "fish.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FLOOR",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "floor.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "FLOWER",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "flower.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "GARDEN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "garden.png"));
        // Key 47, level 48. This is the second GIRAFFE, repeating the entry at key 4.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "GIRAFFE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "giraffe.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "GIRL",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "girl.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "GRASS",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "grass.png"));
        // Key 50, level 51. Forty-two more entries follow this one.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "HAND",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "hand.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "HEART",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "heart.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "HOME",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "home.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "HORSE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "horse.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "LEG",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "leg.png"));
        // Key 55, level 56. This is the second LION, repeating key 0, and it is placed before
        // LEMON.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "LION",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "lion.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "LEMON",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "lemon.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "LIPS",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "lips.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "MAN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "man.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "MILK",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "milk.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "MONEY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "money.png"));
        // Key 61, level 62. This is the second MONKEY, repeating the entry at key 1.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "MONKEY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "monkey.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "MOUSE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "mouse.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "NEST",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "nest.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "PANDA",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "panda.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "PAPER",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "paper.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "PARTY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "party.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "PIG",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "pig.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "PIZZA",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "pizza.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "PHONE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "phone.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "RABBIT",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "rabbit.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "RAIN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "rain.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "RING",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "ring.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "ROBIN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "robin.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "SCHOOL",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "school.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "SHEEP",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "sheep.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "SHOE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "shoe.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "SNOW",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "snow.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "SQUIRREL",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "squirrel.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "STICK",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "stick.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "STREET",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "street.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "SUN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "sun.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "TABLE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "table.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "TABLET",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "tablet.png"));
        // Key 84, level 85. This is the second TIGER, repeating the entry at key 2.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "TIGER",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "tiger.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "TOY",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "toy.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "TRAIN",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "train.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "TREE",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "tree.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "WATCH",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "watch.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "WATER",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "water.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "WIND",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "wind.png"));
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "WINDOW",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "window.png"));
        // Key 92, level 93, the last entry. After this put, levelNumber holds 93, which equals the
        // number of entries stored.
        levels.put(levelNumber++,
                new LevelWords(levelNumber, "WOOD",
                        new Rect(screenWidth / 4, 0, screenWidth,
                                screenHeight / 2), "wood.png"));

    }
}
