/*
 * Rewrites Ukrainian Cyrillic text into a Latin alphabet while leaving printf-style placeholders
 * untouched. transliterateAllIfUkrainian checks the selected language and the config flag,
 * transliterateAll copies the whole lang map and rewrites each value, transliterateWithFormatting
 * splits a value around placeholders, and transliterate converts each space-separated word letter
 * by letter. Several letters depend on their neighbours within the same word: iotated vowels
 * choose an i- or j- spelling from the previous letter, and consonants take an accented form
 * before a soft sign. Words judged to be all caps are upper-cased after conversion.
 */
package net.peltevia.ukrainian_latin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.peltevia.ukrainian_latin.config.ConfigAccess;
import net.minecraft.client.Minecraft;

/**
 * COMPLEX_VOWELS is read only by isSoftening, and CONSONANTS only by isConsonant.
 * DEFAULT_REPLACEMENTS is the fallback for characters that have no case in the switch, and it maps
 * both apostrophe forms to empty so they are dropped.
 */
public class Transliterator {
    // Expanded vowel characters created from a combination of two letters
    private static final Set<Character> COMPLEX_VOWELS = Set.of(
            'Є', 'Ї', 'Ю', 'Я', 'є', 'ї', 'ю', 'я');

    // The list of common consonants in Cyrillic
    private static final Set<Character> CONSONANTS = Set.of(
            'Б', 'В', 'Г', 'Ґ', 'Д', 'Ж', 'З', 'К', 'Л', 'М', 'Н', 'П', 'Р', 'С', 'Т',
            'Ф', 'Х', 'Ц', 'Ч', 'Ш', 'Щ', 'б', 'в', 'г', 'ґ', 'д', 'ж', 'з', 'к', 'л',
            'м', 'н', 'п', 'р', 'с', 'т', 'ф', 'х', 'ц', 'ч', 'ш', 'щ');

    // Code from Cyrillic -> Latin
    private static final Map<Character, String> DEFAULT_REPLACEMENTS = Map.ofEntries(
            Map.entry('А', "A"),
            Map.entry('а', "a"),
            Map.entry('Б', "B"),
            Map.entry('б', "b"),
            Map.entry('В', "V"),
            Map.entry('в', "v"),
            Map.entry('Г', "H"),
            Map.entry('г', "h"),
            Map.entry('Ґ', "G"),
            Map.entry('ґ', "g"),
            Map.entry('Д', "D"),
            Map.entry('д', "d"),
            Map.entry('Е', "E"),
            Map.entry('е', "e"),
            Map.entry('Ж', "Ž"),
            Map.entry('ж', "ž"),
            Map.entry('И', "Y"),
            Map.entry('и', "y"),
            Map.entry('І', "I"),
            Map.entry('і', "i"),
            Map.entry('Й', "J"),
            Map.entry('й', "j"),
            Map.entry('К', "K"),
            Map.entry('к', "k"),
            Map.entry('М', "M"),
            Map.entry('м', "m"),
            Map.entry('О', "O"),
            Map.entry('о', "o"),
            Map.entry('П', "P"),
            Map.entry('п', "p"),
            Map.entry('С', "S"),
            Map.entry('с', "s"),
            Map.entry('Т', "T"),
            Map.entry('т', "t"),
            Map.entry('У', "U"),
            Map.entry('у', "u"),
            Map.entry('Ф', "F"),
            Map.entry('ф', "f"),
            Map.entry('Х', "Ch"),
            Map.entry('х', "ch"),
            Map.entry('Ч', "Č"),
            Map.entry('ч', "č"),
            Map.entry('Ш', "Š"),
            Map.entry('ш', "š"),
            Map.entry('Щ', "Šč"),
            Map.entry('щ', "šč"),
            Map.entry('\'', ""),
            Map.entry('’', ""));

    /**
     * Whole-value overrides checked by transliterateAll: a value exactly equal to a key is
     * replaced by the paired text, so "А-Я" becomes "A-Ž" instead of the letter-by-letter "A-JA".
     */
    private static final Map<String, String> SPECIAL_CASES = Map.ofEntries(
            Map.entry("А-Я", "A-Ž"),
            Map.entry("Я-А", "Ž-A"));

    // Format-string placeholders, e.g. %s %2$d %.3f %% etc
    private static final Pattern FORMAT_PLACEHOLDER = Pattern
            .compile("%(?:\\d+\\$)?[+#-]*(?:\\d+)?(?:\\.\\d+)?[tT]?[a-zA-Z]|%%");

    /**
     * Returns the same map instance, unchanged, unless the selected language code is exactly
     * "uk_ua" and the enabled config value is true. The language test runs first, so the config is
     * read only for Ukrainian.
     */
    public static Map<String, String> transliterateAllIfUkrainian(Map<String, String> originalMap) {
        return Minecraft.getInstance().getLanguageManager().getSelected().equals("uk_ua")
                && ConfigAccess.get().isEnabled().get() ? transliterateAll(originalMap)
                : originalMap;
    }

    /**
     * Works on a copy, so the caller's map is never modified. Values are replaced through
     * entry.setValue, which changes no keys and is therefore allowed during iteration. Null and
     * empty values are kept as they are.
     */
    public static Map<String, String> transliterateAll(Map<String, String> originalMap) {
        var newMap = new HashMap<>(originalMap);

        for (var entry : newMap.entrySet()) {
            var value = entry.getValue();
            if (value != null && !value.isEmpty()) {
                // getOrDefault evaluates transliterateWithFormatting for every value, even when a
                // special case ends up being used.
                entry.setValue(SPECIAL_CASES.getOrDefault(value, transliterateWithFormatting(value)));
            }
        }

        // Logged on every call, including for an empty map.
        ULConstants.LOGGER.info("Successfully transliterated all the Ukrainian translation lines into Latin!");

        return newMap;
    }

    /**
     * Only the text between placeholders is converted. For "Гравців: %d з %s" the matcher finds %d
     * and %s; "Гравців: " and " з " are transliterated and the placeholders are copied verbatim,
     * giving "Hravciv: %d z %s". Null or empty input is returned as is.
     */
    public static String transliterateWithFormatting(String input) {
        var output = input;
        if (input != null && !input.isEmpty()) {
            Matcher matcher = FORMAT_PLACEHOLDER.matcher(input);
            StringBuilder result = new StringBuilder();
            // End of the previous match; the text from here to the next match start is plain text
            // still waiting to be converted.
            int lastEnd = 0;
            while (matcher.find()) {
                // Transliterate non-placeholder part and add it to the final string
                String before = input.substring(lastEnd, matcher.start());
                result.append(transliterate(before));
                // Add format placeholder without changes
                result.append(matcher.group());
                lastEnd = matcher.end();
            }
            // Transliterate the rest of the string and add it to the final string
            if (lastEnd < input.length()) {
                result.append(transliterate(input.substring(lastEnd)));
            }
            output = result.toString();
        }
        return output;
    }

    /**
     * Splits on single spaces with limit -1, so leading, trailing and repeated spaces survive the
     * join. Neighbours are looked up only inside a word, so punctuation attached to a word counts
     * as a neighbour. For example, "Ярослав" gives "Jarosłav": the initial Я takes the J form, and
     * л before а takes Ł. Null input throws.
     */
    public static String transliterate(String input) {
        if (input.isEmpty()) {
            return input;
        }

        String[] words = input.split(" ", -1);
        for (int j = 0; j < words.length; j++) {
            String word = words[j];
            StringBuilder result = new StringBuilder();
            char[] chars = word.toCharArray();
            // Decided before the letters of this word are rewritten, because the check reads the
            // word's Cyrillic text.
            boolean allCaps = isAllUppercaseWord(words, j);
            for (int i = 0; i < chars.length; i++) {
                char current = chars[i];
                // 0 means there is no neighbour. It is not a consonant, a vowel or a soft sign, so
                // letters at the edge of a word take the default branches.
                char prev = i > 0 ? chars[i - 1] : 0;
                char next = i < chars.length - 1 ? chars[i + 1] : 0;
                switch (current) {
                    // Iotated vowels use i after a consonant and j otherwise: in "пісня" the н
                    // before я gives "ia", while a word-initial я gives "ja".
                    case 'Є':
                        if (isConsonant(prev)) {
                            result.append("Ie");
                        } else {
                            result.append("Je");
                        }
                        break;
                    // І becomes Ï only when it stands between a consonant and a simple vowel, so
                    // "радіо" gives "radïo".
                    case 'І':
                        if (isSimpleVowel(next) && isConsonant(prev)) {
                            result.append("Ï");
                        } else {
                            result.append("I");
                        }
                        break;
                    case 'Ї':
                        if (isConsonant(prev)) {
                            result.append("Ii");
                        } else {
                            result.append("Ji");
                        }
                        break;
                    case 'Ю':
                        if (isConsonant(prev)) {
                            result.append("Iu");
                        } else {
                            result.append("Ju");
                        }
                        break;
                    case 'Я':
                        if (isConsonant(prev)) {
                            result.append("Ia");
                        } else {
                            result.append("Ja");
                        }
                        break;
                    case 'є':
                        if (isConsonant(prev)) {
                            result.append("ie");
                        } else {
                            result.append("je");
                        }
                        break;
                    case 'і':
                        if (isSimpleVowel(next) && isConsonant(prev)) {
                            result.append("ï");
                        } else {
                            result.append("i");
                        }
                        break;
                    case 'ї':
                        if (isConsonant(prev)) {
                            result.append("ii");
                        } else {
                            result.append("ji");
                        }
                        break;
                    case 'ю':
                        if (isConsonant(prev)) {
                            result.append("iu");
                        } else {
                            result.append("ju");
                        }
                        break;
                    case 'я':
                        if (isConsonant(prev)) {
                            result.append("ia");
                        } else {
                            result.append("ja");
                        }
                        break;
                    // Д, Н, Р, С, Т, Ц and З take an accented form only when a soft sign follows,
                    // and the Ь case then drops the sign itself, so "тьма" gives "ťma".
                    case 'Д', 'д':
                        if (isSoftSign(next)) {
                            result.append(current == 'Д' ? "Ď" : "ď");
                        } else {
                            result.append(current == 'Д' ? "D" : "d");
                        }
                        break;
                    // Л works the other way round: it stays plain before a softening letter and
                    // becomes Ł otherwise, so "сіль" gives "sil" and "стіл" gives "stił".
                    case 'Л', 'л':
                        if (isSoftening(next)) {
                            result.append(current == 'Л' ? "L" : "l");
                        } else {
                            result.append(current == 'Л' ? "Ł" : "ł");
                        }
                        break;
                    case 'Н', 'н':
                        if (isSoftSign(next)) {
                            result.append(current == 'Н' ? "Ń" : "ń");
                        } else {
                            result.append(current == 'Н' ? "N" : "n");
                        }
                        break;
                    case 'Р', 'р':
                        if (isSoftSign(next)) {
                            result.append(current == 'Р' ? "Ŕ" : "ŕ");
                        } else {
                            result.append(current == 'Р' ? "R" : "r");
                        }
                        break;
                    case 'С', 'с':
                        if (isSoftSign(next)) {
                            result.append(current == 'С' ? "Ś" : "ś");
                        } else {
                            result.append(current == 'С' ? "S" : "s");
                        }
                        break;
                    case 'Т', 'т':
                        if (isSoftSign(next)) {
                            result.append(current == 'Т' ? "Ť" : "ť");
                        } else {
                            result.append(current == 'Т' ? "T" : "t");
                        }
                        break;
                    case 'Ц', 'ц':
                        if (isSoftSign(next)) {
                            result.append(current == 'Ц' ? "Ć" : "ć");
                        } else {
                            result.append(current == 'Ц' ? "C" : "c");
                        }
                        break;
                    case 'З', 'з':
                        if (isSoftSign(next)) {
                            result.append(current == 'З' ? "Ź" : "ź");
                        } else {
                            result.append(current == 'З' ? "Z" : "z");
                        }
                        break;
                    // The soft sign produces nothing unless о follows, in which case it becomes i,
                    // so "льон" gives "lion".
                    case 'Ь', 'ь':
                        if (next == 'о' || next == 'О') {
                            result.append(current == 'Ь' ? "I" : "i");
                        }
                        break;
                    // Characters not in the map, such as Latin letters, digits and punctuation,
                    // are copied unchanged.
                    default:
                        result.append(DEFAULT_REPLACEMENTS.getOrDefault(
                                current, String.valueOf(current)));
                }
            }
            // Upper-casing the finished word turns mixed outputs such as "Ja" or "Šč" into "JA"
            // and "ŠČ". Locale.ROOT keeps the result independent of the system locale.
            words[j] = allCaps ? result.toString().toUpperCase(Locale.ROOT) : result.toString();
        }
        return String.join(" ", words);
    }

    private static boolean isSimpleVowel(char c) {
        return c == 'А' || c == 'а' ||
                c == 'У' || c == 'у' ||
                c == 'Е' || c == 'е' ||
                c == 'І' || c == 'і' ||
                c == 'О' || c == 'о';
    }

    private static boolean isConsonant(char c) {
        return CONSONANTS.contains(c);
    }

    private static boolean isSoftening(char c) {
        return c == 'Ь' || c == 'ь' ||
                c == 'І' || c == 'і' ||
                c == 'I' || c == 'i' ||
                COMPLEX_VOWELS.contains(c);
    }

    private static boolean isSoftSign(char c) {
        return c == 'Ь' || c == 'ь';
    }

    /**
     * A word with more than one letter counts as all caps when every Cyrillic character in it is
     * upper case. A single-letter word follows its next word, or its previous word when it is the
     * last one; with no neighbour the result is false, and so is any other case.
     */
    private static boolean isAllUppercaseWord(String[] words, int index) {
        String currentWord = words[index];
        boolean currentIsUpper = isUppercaseCyrillicWord(currentWord);
        int letterCount = getLetterCount(currentWord);

        // If it's a real multi-letter uppercase word (e.g. "РР")
        if (currentIsUpper && letterCount > 1) {
            return true;
        }

        // If it's a single letter
        if (letterCount == 1) {
            // For autodetection, it's enough that just one neighbor is uppercase
            boolean neighbourIsUpper = false;
            if (index + 1 < words.length) { // check the next element, if exists
                neighbourIsUpper = isUppercaseCyrillicWord(words[index + 1]);
            } else if (index - 1 >= 0) { // otherwise check the previous, if exists
                neighbourIsUpper = isUppercaseCyrillicWord(words[index - 1]);
            }
            return neighbourIsUpper;
        }

        return false;
    }

    /**
     * Counts every Unicode letter, Latin ones included.
     */
    private static int getLetterCount(String word) {
        return (int) word.chars().filter(Character::isLetter).count();
    }

    /**
     * Non-Cyrillic characters are ignored, so "ТБ-2" passes, while a word with no Cyrillic at all
     * returns false.
     */
    private static boolean isUppercaseCyrillicWord(String word) {
        var chars = word.toCharArray();
        var hasLetter = false;
        for (var c : chars) {
            if (isCyrillic(c)) {
                hasLetter = true;

                if (!Character.isUpperCase(c)) {
                    return false;
                }
            }
        }
        return hasLetter;
    }

    /**
     * Tests only the basic Cyrillic Unicode block; characters from other Cyrillic blocks return
     * false.
     */
    public static boolean isCyrillic(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block.equals(Character.UnicodeBlock.CYRILLIC);
    }
}
