/*
 * Fixes the calculator's dates on a known start: from 1 January a 28-day cycle gives a window of
 * 12 to 17 January and a due date 280 days on; a 30-day cycle moves the window two days later.
 */
package me.zentalio.pregnancytest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OvulationPeriodCalculatorNewTest {

    /**
     * clear() zeroes the time fields so dates compare equal, and the lenient Calendar rolls days
     * past 31 into later months: day 281 is 1 January plus 280 days.
     */
    private static Date day(int dayOfJanuary2026) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(2026, Calendar.JANUARY, dayOfJanuary2026);
        return cal.getTime();
    }

    @Test
    public void oneCycleGivesTheFertileWindowAndTheDueDate() {
        OvulationPeriodCalculatorNew calculator = new OvulationPeriodCalculatorNew();

        OvulationPeriodCalculatorNew.FertilityDays days = calculator.calculateFertilityDays(day(1), 28);
        assertEquals(day(12), days.getStartFertilityDay());
        assertEquals(day(17), days.getEndFertilityDay());
        assertEquals(day(281), days.getDueDate());

        // No cycle length means the default of 28 days.
        assertEquals(day(12), calculator.calculateFertilityDays(day(1), null).getStartFertilityDay());
    }

    @Test
    public void repeatedCyclesStartOneCycleLengthApart() {
        OvulationPeriodCalculatorNew calculator = new OvulationPeriodCalculatorNew();

        List<OvulationPeriodCalculatorNew.FertilityDays> cycles = calculator.calculateFertilityDays(day(1), 30, 3);
        assertEquals(3, cycles.size());
        assertEquals(day(14), cycles.get(0).getStartFertilityDay());
        assertEquals(day(44), cycles.get(1).getStartFertilityDay());
        // The third cycle starts at 14 + 2 × 30 = 74 and ends five days later, at 79.
        assertEquals(day(79), cycles.get(2).getEndFertilityDay());

        assertTrue(calculator.calculateFertilityDays(day(1), 30, null).isEmpty());
    }
}
