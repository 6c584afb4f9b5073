/*
 * Round-trips a list of two pizzas through PizzaConverters.saveList and restoreList. It checks
 * that list order, a nested option and an absent options list all come back as they went in.
 */
package com.renvovia.dominos.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvovia.dominos.data.db.converters.PizzaConverters;
import com.renvovia.dominos.data.db.model.PizzaModel;
import com.renvovia.dominos.data.db.model.PizzaOptionModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ConvertersTest {
    @Test
    public void pizzaListSurvivesTheTextColumn() {
        PizzaOptionModel large = new PizzaOptionModel();
        large.setSize("Large");
        List<PizzaModel> pizzas = Arrays.asList(
                new PizzaModel(1, 2, "pizza", "PZ-1", "", "", "", "Pepperoni", "Pepperoni", "S1", "", Collections.singletonList(large)),
                new PizzaModel(2, 2, "pizza", "PZ-2", "", "", "", "Veggie", "Sayur", "S1", ""));

        // saveList's output goes straight into restoreList, so the test holds only if each
        // reverses the other for these values.
        List<PizzaModel> back = PizzaConverters.restoreList(PizzaConverters.saveList(pizzas));

        assertEquals(2, back.size());
        assertEquals("PZ-2", back.get(1).getSku());
        assertEquals("Large", back.get(0).getOptions().get(0).getSize());
        assertNull(back.get(1).getOptions());
    }
}
