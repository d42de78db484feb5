/*
 * Checks Transliterator on a sentence with both apostrophe forms, soft signs, capitals and format
 * specifiers, on a map with empty and null values, and on which characters count as Cyrillic.
 */
package net.peltevia.ukrainian_latin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TransliteratorTest {
    @Test
    void sentenceFollowsTheRules() {
        assertEquals("%s: mjaso moja pisnia, pidjizd, lion i lid, sil, bïołohija, deń. JA VAS baču, ja baču ŠČO %1$d",
                Transliterator.transliterateWithFormatting(
                        "%s: м'ясо моя пісня, під’їзд, льон і лід, сіль, біологія, день. Я ВАС бачу, я бачу ЩО %1$d"));
    }

    @Test
    void allKeepsSpecialCasesNullsAndEmptiesAndLeavesTheInputAlone() {
        // A HashMap is used because Map.of rejects a null value.
        Map<String, String> lines = new HashMap<>(Map.of("range", "А-Я", "empty", "", "hello", "Привіт"));
        lines.put("null", null);
        Map<String, String> latin = Transliterator.transliterateAll(lines);
        assertEquals("A-Ž", latin.get("range"));
        assertEquals("Pryvit", latin.get("hello"));
        assertEquals("", latin.get("empty"));
        assertTrue(latin.containsKey("null") && latin.get("null") == null);
        // The input map must come back unchanged.
        assertEquals("Привіт", lines.get("hello"));
    }

    @Test
    void onlyTheBasicCyrillicBlockIsCyrillic() {
        assertTrue(Transliterator.isCyrillic('ї'));
        assertFalse(Transliterator.isCyrillic('i'));
        // Ԑ belongs to the Cyrillic Supplement block, not the basic one.
        assertFalse(Transliterator.isCyrillic('Ԑ'));
    }
}
