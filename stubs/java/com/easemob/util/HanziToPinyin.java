/*
 * Stand-in for the EaseMob util HanziToPinyin: splits a text into tokens, each Chinese character
 * one token whose target is its pinyin in capitals (through ICU's Han-Latin transliterator,
 * Android 7+; older systems keep the character), each run of other characters one token whose
 * target is the run itself.
 */
package com.easemob.util;

import android.icu.text.Transliterator;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

public class HanziToPinyin {
    private static HanziToPinyin instance;
    private Transliterator transliterator;

    public static class Token {
        public String target;

        Token(String target) {
            this.target = target;
        }
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder other = new StringBuilder();
        for (int i = 0; i < input.length(); ) {
            int cp = input.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (cp >= 0x4E00 && cp <= 0x9FFF) {
                if (other.length() > 0) {
                    tokens.add(new Token(other.toString()));
                    other.setLength(0);
                }
                tokens.add(new Token(pinyin(ch)));
            } else {
                other.append(ch);
            }
            i += Character.charCount(cp);
        }
        if (other.length() > 0) {
            tokens.add(new Token(other.toString()));
        }
        return tokens;
    }

    private String pinyin(String hanzi) {
        if (Build.VERSION.SDK_INT < 24) {
            return hanzi;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(hanzi).replace(" ", "").toUpperCase(Locale.ROOT);
    }
}
