// Stand-in for the Swiss Ephemeris (swisseph.SwissEph, not served): a plain one. Bodies move on their
// mean motions (J2000 mean longitudes and daily rates; planets on circular heliocentric orbits, seen from
// the Earth); houses are equal houses from the ascendant (whatever house system is asked). Bodies
// without mean elements here (Chiron, Pholus and the asteroids, interpolated apogee and perigee)
// answer ERR, as the real one does without its asteroid files.
package com.selrora.one_constellation.swisseph;

public class SwissEph {
    public static final int ERR = -1;
    private static final double J2000 = 2451545.0;
    private static final String[] NAMES = {"Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Uranus",
            "Neptune", "Pluto", "mean Node", "true Node", "mean Apogee", "osc. Apogee", "Earth", "Chiron", "Pholus",
            "Ceres", "Pallas", "Juno", "Vesta", "intp. Apogee", "intp. Perigee"};
    /** Mercury .. Pluto, index 2..9 (and the Earth at 14): semi-major axis AU, mean longitude at J2000 and rate, degrees per century. */
    private static final double[][] PLANETS = {
            {0.38709927, 252.25032350, 149472.67411175}, {0.72333566, 181.97909950, 58517.81538729},
            {1.52371034, -4.55343205, 19140.30268499}, {5.20288700, 34.39644051, 3034.74612775},
            {9.53667594, 49.95424423, 1222.49362201}, {19.18916464, 313.23810451, 428.48202785},
            {30.06992276, -55.12002969, 218.45945325}, {39.48211675, 238.92903833, 145.20780515}};
    private static final double[] EARTH = {1.00000261, 100.46457166, 35999.37244981};

    private static double norm(double degrees) {
        double d = degrees % 360.0;
        return d < 0 ? d + 360.0 : d;
    }

    private static double meanLongitude(double[] elements, double t) {
        return Math.toRadians(elements[1] + elements[2] * t);
    }

    /** Geocentric ecliptic longitude (degrees) and distance (AU) of body ipl at Julian day jd; null when unknown. */
    private static double[] position(int ipl, double jd) {
        double t = (jd - J2000) / 36525.0;
        switch (ipl) {
            case 0:
                return new double[]{norm(Math.toDegrees(meanLongitude(EARTH, t)) + 180), EARTH[0]};
            case 1:
                return new double[]{norm(218.3164477 + 481267.88123421 * t), 0.00257};
            case 10:
            case 11:
                return new double[]{norm(125.0445479 - 1934.1362891 * t), 0.00257};
            case 12:
            case 13:
                return new double[]{norm(83.3532465 + 4069.0137287 * t + 180), 0.00271};
            default:
                if (ipl < 2 || ipl > 9) return null;
                double[] p = PLANETS[ipl - 2];
                double lp = meanLongitude(p, t), le = meanLongitude(EARTH, t);
                double x = p[0] * Math.cos(lp) - EARTH[0] * Math.cos(le), y = p[0] * Math.sin(lp) - EARTH[0] * Math.sin(le);
                return new double[]{norm(Math.toDegrees(Math.atan2(y, x))), Math.hypot(x, y)};
        }
    }

    /**
     * xx: longitude, latitude (0: the mean orbits lie in the ecliptic), distance AU, speed in longitude
     * degrees/day; answers iflag, or ERR with the reason in serr.
     */
    public int swe_calc_ut(double tjd_ut, int ipl, int iflag, double[] xx, StringBuffer serr) {
        double[] now = position(ipl, tjd_ut);
        if (now == null) {
            if (serr != null) serr.append("no mean elements for body ").append(ipl);
            return ERR;
        }
        double[] before = position(ipl, tjd_ut - 0.5), after = position(ipl, tjd_ut + 0.5);
        double speed = after[0] - before[0];
        speed = speed > 180 ? speed - 360 : speed < -180 ? speed + 360 : speed;
        xx[0] = now[0];
        xx[1] = 0;
        xx[2] = now[1];
        xx[3] = speed;
        return iflag;
    }

    /** Equal houses: cusp[1..12] 30 degrees apart from the ascendant; ascmc[0] ascendant, [1] MC, [2] ARMC. */
    public int swe_houses(double tjd_ut, int iflag, double geolat, double geolon, int hsys, double[] cusp, double[] ascmc) {
        double t = (tjd_ut - J2000) / 36525.0;
        double armc = norm(280.46061837 + 360.98564736629 * (tjd_ut - J2000) + geolon);
        double eps = Math.toRadians(23.4392911 - 0.0130042 * t), ramc = Math.toRadians(armc), lat = Math.toRadians(geolat);
        double mc = norm(Math.toDegrees(Math.atan2(Math.sin(ramc), Math.cos(ramc) * Math.cos(eps))));
        double asc = norm(Math.toDegrees(Math.atan2(Math.cos(ramc), -(Math.sin(ramc) * Math.cos(eps) + Math.tan(lat) * Math.sin(eps)))));
        for (int i = 1; i <= 12; i++) cusp[i] = norm(asc + 30 * (i - 1));
        ascmc[0] = asc;
        ascmc[1] = mc;
        ascmc[2] = armc;
        return 0;
    }

    public String swe_get_planet_name(int ipl) {
        return ipl >= 0 && ipl < NAMES.length ? NAMES[ipl] : "";
    }
}
