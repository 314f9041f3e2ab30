/*
 * Pins known drawable ids in four R$drawable tables and then checks the tables as a whole. The
 * named tests compare single constants. The two table-wide tests read every public field through
 * ids, which returns a TreeMap, so they visit names in sorted order. TABLES fixes which classes
 * both table-wide tests scan.
 */
package com.syvorix.cast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class DrawableIdsTest {

    private static final List<Class<?>> TABLES = List.of(
            com.syvorix.cast.R$drawable.class,
            com.library.middle.R$drawable.class,
            com.huantansheng.easyphotos.R$drawable.class,
            com.bytedance.gromore.R$drawable.class);

    @Test
    void castIdsByName() {
        assertEquals(2131230944, com.syvorix.cast.R$drawable.ic_launcher);
        assertEquals(2131230727, com.syvorix.cast.R$drawable.abc_ab_share_pack_mtrl_alpha);
    }

    @Test
    void middleIdsByName() {
        // Hex and decimal are the same values here: 0x7F080007 is 2131230727, the id asserted for
        // this name in the other tables.
        assertEquals(0x7F080007, com.library.middle.R$drawable.abc_ab_share_pack_mtrl_alpha);
        assertEquals(0x7F080055, com.library.middle.R$drawable.abc_vector_test);
    }

    @Test
    void easyPhotosIdsByName() {
        assertEquals(2131230727, com.huantansheng.easyphotos.R$drawable.abc_ab_share_pack_mtrl_alpha);
        assertEquals(2131230805, com.huantansheng.easyphotos.R$drawable.abc_vector_test);
    }

    @Test
    void gromoreIdsByName() {
        assertEquals(2131230727, com.bytedance.gromore.R$drawable.abc_ab_share_pack_mtrl_alpha);
        assertEquals(2131231466, com.bytedance.gromore.R$drawable.ttdownloader_icon_yes);
    }

    /** Every id has the 0x7F08 prefix, and in name order the ids rise strictly, so none repeats. */
    @Test
    void eachTableHasDrawablePrefixAndRisesInNameOrder() throws IllegalAccessException {
        for (Class<?> table : TABLES) {
            // MIN_VALUE lets the first id pass the rise check; because it is reset for each table,
            // order is only compared within a table.
            int previous = Integer.MIN_VALUE;
            for (Map.Entry<String, Integer> entry : ids(table).entrySet()) {
                int id = entry.getValue();
                // The unsigned shift keeps the upper 16 bits, so 0x7F0800E0 gives 0x7F08.
                assertEquals(0x7F08, id >>> 16, table.getName() + "." + entry.getKey());
                assertTrue(id > previous, table.getName() + "." + entry.getKey());
                previous = id;
            }
        }
    }

    /** The four classes are one app's table, so a name has one id wherever it stands. */
    @Test
    void sharedNamesHaveOneId() throws IllegalAccessException {
        Map<String, Integer> seen = new HashMap<>();
        for (Class<?> table : TABLES) {
            for (Map.Entry<String, Integer> entry : ids(table).entrySet()) {
                // putIfAbsent returns the id stored by an earlier table, or null on a first
                // sighting, in which case this value is kept for later tables.
                Integer earlier = seen.putIfAbsent(entry.getKey(), entry.getValue());
                if (earlier != null) {
                    assertEquals(earlier, entry.getValue(), table.getName() + "." + entry.getKey());
                }
            }
        }
    }

    private static TreeMap<String, Integer> ids(Class<?> table) throws IllegalAccessException {
        TreeMap<String, Integer> ids = new TreeMap<>();
        for (Field field : table.getFields()) {
            // getInt(null) reads each field as static, so every public field must be a static int
            // or the call throws.
            ids.put(field.getName(), field.getInt(null));
        }
        return ids;
    }
}
