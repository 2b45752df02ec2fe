// Stand-in for the Swiss Ephemeris Java port's SweDate (not served): a calendar date and hour (UT) as a
// Julian day number, exactly (Gregorian calendar from 1582-10-15, Julian before).
package com.selrora.one_constellation.swisseph;

public class SweDate {
    private final double julDay;

    /** hour: UT hours of the day, may be negative or past 24 */
    public SweDate(int year, int month, int day, double hour) {
        boolean gregorian = year * 10000 + month * 100 + day >= 15821015;
        int y = month <= 2 ? year - 1 : year, m = month <= 2 ? month + 12 : month;
        int b = 0;
        if (gregorian) {
            int a = Math.floorDiv(y, 100);
            b = 2 - a + Math.floorDiv(a, 4);
        }
        julDay = Math.floor(365.25 * (y + 4716)) + Math.floor(30.6001 * (m + 1)) + day + b - 1524.5 + hour / 24.0;
    }

    public double getJulDay() {
        return julDay;
    }
}
