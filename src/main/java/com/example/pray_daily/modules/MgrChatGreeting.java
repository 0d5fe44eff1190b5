/*
 * Picks chat greeting text from a fixed list of thirty string resources.
 * getRandomGreetingStringIndex returns a random position in that list, and getGreetingString turns
 * a position into text through the application context. Any index from the first method can be
 * passed straight to the second. The key constant and Cur_Greeting_Str_Index are public but are
 * neither read nor written inside this class.
 */
package com.example.pray_daily.modules;

import com.example.pray_daily.R;
import com.example.pray_daily.app.MyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MgrChatGreeting {

    public static final String Key_Greeting_String_Index = "Key_Greeting_String_Index";

    public static int Cur_Greeting_Str_Index = 0;

    /**
     * Double-brace initialisation builds an anonymous ArrayList subclass, filled once when the
     * class loads. A greeting's position in this list is the index both methods work with.
     */
    private static final List<Integer> greetingStrResList = new ArrayList<Integer>() {{
        add(R.string.chat_greeting_1);
        add(R.string.chat_greeting_2);
        add(R.string.chat_greeting_3);
        add(R.string.chat_greeting_4);
        add(R.string.chat_greeting_5);
        add(R.string.chat_greeting_6);
        add(R.string.chat_greeting_7);
        add(R.string.chat_greeting_8);
        add(R.string.chat_greeting_9);
        add(R.string.chat_greeting_10);
        add(R.string.chat_greeting_11);
        add(R.string.chat_greeting_12);
        add(R.string.chat_greeting_13);
        add(R.string.chat_greeting_14);
        add(R.string.chat_greeting_15);
        add(R.string.chat_greeting_16);
        add(R.string.chat_greeting_17);
        add(R.string.chat_greeting_18);
        add(R.string.chat_greeting_19);
        add(R.string.chat_greeting_20);
        add(R.string.chat_greeting_21);
        add(R.string.chat_greeting_22);
        add(R.string.chat_greeting_23);
        add(R.string.chat_greeting_24);
        add(R.string.chat_greeting_25);
        add(R.string.chat_greeting_26);
        add(R.string.chat_greeting_27);
        add(R.string.chat_greeting_28);
        add(R.string.chat_greeting_29);
        add(R.string.chat_greeting_30);
    }};

    public static String getGreetingString(int index) {
        // Out-of-range indexes return null instead of throwing. The valid range is 0..size-1,
        // which is 0..29 here, so -1 or 30 gives null.
        if (!(index >= 0 && index <= greetingStrResList.size() - 1)) {
            return null;
        }
        int stringId = greetingStrResList.get(index);
        // MyApp.applicationContext must already be set, or this line throws a
        // NullPointerException.
        return MyApp.applicationContext.getString(stringId);
    }

    public static int getRandomGreetingStringIndex() {
        // A new Random is made on each call. nextInt(30) yields 0..29, which is always a valid
        // index for getGreetingString.
        Random random = new Random();
        return random.nextInt(greetingStrResList.size());
    }

}
