package com.zendarel.bizz_v2.widget;

import android.icu.text.Transliterator;

import java.io.Serializable;

/**
 * Stand-in for the maker's pinyin sorting helpers (not served): wraps an item with the pinyin of
 * its Chinese text. Items sort by pinyin (A to Z, anything else under '#' at the end), and
 * {@link #getFirstChar()} is the letter of the group an item falls under.
 */
public class CNPinyin<T extends CN> implements Serializable, Comparable<CNPinyin<T>> {
    private static Transliterator sToLatin;

    public final T data;
    private final String pinyin;
    private final char firstChar;

    public CNPinyin(T data) {
        this.data = data;
        String text = data != null && data.chinese() != null ? data.chinese().trim() : "";
        this.pinyin = toPinyin(text).toUpperCase();
        char c = pinyin.length() > 0 ? pinyin.charAt(0) : '#';
        this.firstChar = c >= 'A' && c <= 'Z' ? c : '#';
    }

    /** The upper-case first letter of the pinyin, or '#' when it does not start with a letter. */
    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(CNPinyin<T> other) {
        if (firstChar != other.firstChar) {
            if (firstChar == '#') {
                return 1;
            }
            if (other.firstChar == '#') {
                return -1;
            }
            return firstChar < other.firstChar ? -1 : 1;
        }
        return pinyin.compareTo(other.pinyin);
    }

    private static String toPinyin(String text) {
        if (text.length() == 0) {
            return text;
        }
        synchronized (CNPinyin.class) {
            if (sToLatin == null) {
                sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            return sToLatin.transliterate(text);
        }
    }
}
