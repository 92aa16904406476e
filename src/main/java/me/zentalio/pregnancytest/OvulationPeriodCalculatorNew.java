package me.zentalio.pregnancytest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The fertile window runs from cycle length minus 17 to cycle length minus 12 days after the
 * period start; a 28-day cycle gives days 11 to 16.
 */
public class OvulationPeriodCalculatorNew {

    /**
     * These statics are shared and mutable, so changing one alters every later calculation in the
     * process.
     */
    public static int startResidual = 17;
    public static int endResidual = 12;
    public static int defaultCycleLength = 28;

    public static class FertilityDays implements Serializable {
        private Date startFertilityDay;
        private Date endFertilityDay;
        private Date resultingDueDate;

        public Date getDueDate() {
            return resultingDueDate;
        }

        public void setDueDate(Date dueDate) {
            this.resultingDueDate = dueDate;
        }

        /**
         * first day of the fertile period
         */
        public Date getStartFertilityDay() {
            return startFertilityDay;
        }

        public void setStartFertilityDay(Date startFertilityDay) {
            this.startFertilityDay = startFertilityDay;
        }

        /**
         * last day of the fertile period
         */
        public Date getEndFertilityDay() {
            return endFertilityDay;
        }

        public void setEndFertilityDay(Date endFertilityDay) {
            this.endFertilityDay = endFertilityDay;
        }

        @Override
        public String toString() {
            return "FertilityDays [startFertilityDay=" + startFertilityDay + ", endFertilityDay="
                    + endFertilityDay + ", dueDate=" + resultingDueDate + "]";
        }
    }

    /**
     * Calculates the fertile days and the due date from the last menstrual period
     * @param lastMenstrualPeriod (null to use current date)
     * @param userCycleLength if null or 0 then default setting is applied
     */
    public FertilityDays calculateFertilityDays(Date lastMenstrualPeriod, Integer userCycleLength) {

        // Negative lengths pass through unchanged. Any length under 17 puts the window start
        // before the period start; for example, 15 gives two days earlier.
        if(userCycleLength == null || userCycleLength == 0) {
            userCycleLength = defaultCycleLength;
        }

        if (lastMenstrualPeriod == null) {
            lastMenstrualPeriod = new Date();
        }

        int startFertilityDayFromLastMenstrual = userCycleLength - startResidual;
        int endFertilityDayFromLastMenstrual = userCycleLength - endResidual;

        // Each Calendar keeps the time of day of the input date.
        Calendar startFertilityDay = Calendar.getInstance();
        startFertilityDay.setTime(lastMenstrualPeriod);
        startFertilityDay.add(Calendar.DATE, startFertilityDayFromLastMenstrual);

        Calendar endFertilityDay = Calendar.getInstance();
        endFertilityDay.setTime(lastMenstrualPeriod);
        endFertilityDay.add(Calendar.DATE, endFertilityDayFromLastMenstrual);

        Calendar estimatedDueDate = Calendar.getInstance();
        estimatedDueDate.setTime(lastMenstrualPeriod);
        // 280 days is forty weeks, regardless of cycle length.
        estimatedDueDate.add(Calendar.DATE, 280);

        FertilityDays fertilityPeriods = new FertilityDays();
        fertilityPeriods.setStartFertilityDay(startFertilityDay.getTime());
        fertilityPeriods.setEndFertilityDay(endFertilityDay.getTime());
        fertilityPeriods.setDueDate(estimatedDueDate.getTime());

        return fertilityPeriods;

    }

    /**
     * Calculates the fertile days and due dates for a number of consecutive cycles
     * @param lastMenstrualPeriod start of the first cycle
     * @param userCycleLength length of one cycle in days; if null or 0 then default setting is applied
     * @param repeatCount number of cycles (null for none)
     */
    public List<FertilityDays> calculateFertilityDays(Date lastMenstrualPeriod, Integer userCycleLength, Integer
            repeatCount) {
        List<FertilityDays> list = new ArrayList<>();
        if(userCycleLength == null || userCycleLength == 0) {
            userCycleLength = defaultCycleLength;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(lastMenstrualPeriod);
        // A null or non-positive count returns an empty list.
        for (int i=0; i < (repeatCount == null?0:repeatCount); i++) {
            FertilityDays fertilityDays;
            // Cycle starts are the period date, then one, two and more cycle lengths later; a
            // length of 28 and a count of 3 give offsets of 0, 28 and 56 days.
            if (i == 0) {
                fertilityDays = calculateFertilityDays(lastMenstrualPeriod, userCycleLength);
                System.out.println(" >>>>>> " + lastMenstrualPeriod);
            } else {
                // cal already holds the previous cycle's start, so advance by one cycle
                cal.add(Calendar.DATE, userCycleLength);
                fertilityDays = calculateFertilityDays(cal.getTime(), userCycleLength);
                System.out.println(" >>>>>> " + cal.getTime());
            }
            list.add(fertilityDays);
        }


        return list;
    }

    /**
     * @param day, day of month
     * @param month, month starts from 0
     */
    public FertilityDays calculateFertilityDays(int day, int month, int year, int userCycleLength) {
        // Starts from the current moment, so the result keeps the current time of day.
        // Out-of-range days roll over; for example, day 30 of month 1 lands in March.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, day);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);

        return calculateFertilityDays(cal.getTime(), userCycleLength);
    }

    /**
     * Same as the date-based overload with a repeat count; the month is zero-based.
     */
    public static List<FertilityDays> getNumbers(int day, int month, int year, int userCycleLength, int repetationCount) {
        OvulationPeriodCalculatorNew ovulationPeriodCalculator = new OvulationPeriodCalculatorNew();

        Calendar cal = Calendar.getInstance();

        cal.set(Calendar.DATE, day);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        System.out.println(cal.getTime().toString());

        return ovulationPeriodCalculator.calculateFertilityDays(cal.getTime(), userCycleLength, repetationCount);
    }

}
