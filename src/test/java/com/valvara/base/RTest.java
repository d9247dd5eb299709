/*
 * Reflects over the nested classes of R and asserts that each static int field is a distinct id
 * whose upper 16 bits name a block owned by only that class, with five such classes in all.
 */
package com.valvara.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    /** Every id is unique, and each type keeps its ids in one 0x7fTT block of its own. */
    @Test
    public void eachIdIsUniqueAndInItsTypesBlock() throws IllegalAccessException {
        Map<Integer, String> ids = new HashMap<>();
        Map<Integer, String> blocks = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getDeclaredFields();
            // The first declared field fixes the block, e.g. 0x7f030001 >>> 16 gives 0x7f03, whose
            // high byte is 0x7f; a class with no fields fails here.
            int block = fields[0].getInt(null) >>> 16;
            assertEquals(type.getSimpleName() + " block", 0x7f, block >>> 8);
            // put returns the block's earlier owner, so a second class in that block fails.
            String other = blocks.put(block, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its block", other);
            for (Field field : fields) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " outside its block", block, id >>> 16);
                other = ids.put(id, name);
                assertNull(name + " shares its id", other);
            }
        }
        assertEquals(5, blocks.size());
    }
}
