/*
 * Computes a chart for a fixed date, time offset and pair of coordinates and hands it to the
 * AstrolabeView. initView calls computeChart, which turns the date into a Julian day with SweDate,
 * fills twelve house cusps with swe_houses, then computes each body numbered 0 to 22 except 14
 * with swe_calc_ut. Each result becomes an AstrolabeBean. toSignPosition and formatZodiacPosition
 * turn longitudes into house positions and sign text for the console and the beans.
 */
package com.selrora.one_constellation.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.selrora.one_constellation.R;
import com.selrora.one_constellation.base.BaseActivity;
import com.selrora.one_constellation.bean.AstrolabeBean;
import com.selrora.one_constellation.swisseph.SweDate;
import com.selrora.one_constellation.swisseph.SwissEph;
import com.selrora.one_constellation.ui.view.AstrolabeView;

import java.util.ArrayList;
import java.util.List;

public class AstrolabeActivity extends BaseActivity {
    @BindView(R.id.astrolabe)
    AstrolabeView astrolabe;
    /**
     * Static and replaced with a new instance on each computeChart call.
     */
    private static SwissEph sw;

    static String[] signNames = { "", "Aries","Taurus","Gemini","Cancer","Leo","Virgo","Libra","Scorpio","Sagittarius","Capricorn","Aquarius","Pisces" };

    /**
     * Uses floor, so a negative input still gives a value in [0, 1): 75.5 gives 0.5, and -0.25
     * gives 0.75.
     */
    private static double fraction(double x) { return x-Math.floor(x); }

    // house number (1-12) whose cusp range holds the longitude, plus degrees and minutes past that cusp
    public static int[] toSignPosition(double cusp[], double longitude)
    {
        double right;
        int h = 12;
        // The search starts in house 12, whose range runs from cusp[12] to cusp[1].
        double leftLong = cusp[h];

        for (int i = 1; i < 12; i++) {
            right = cusp[i];
            // Both sides measure forward from the current left cusp, and adding 360 keeps them
            // non-negative. Example with cusp[i] = 30*(i-1) and longitude 45: i=1 gives 75 < 30,
            // false; i=2 gives 45 < 30, false; i=3 gives 15 < 30, so the loop breaks with h=2.
            if ((longitude - leftLong + 360) % 360 < (right - leftLong + 360) % 360) {
                break;
            }
            leftLong = right;
            // If no test succeeds, h ends at 11 with cusp[11] as the left edge.
            h = i;
        }

        int[] degree = new int[3];

        degree[0] = h;
        double past = (longitude - leftLong + 360) % 360;
        degree[1] = (int)past;
        // Minutes are truncated, not rounded, so 15.99 degrees past the cusp gives 59 minutes.
        double min = 60 * fraction(past);
        degree[2] = (int)min;
        return degree;
    }

    /**
     * xpos is expected in [0, 360). signNames starts with an empty entry, hence zn+1. Example:
     * 75.5 gives zn=2, 15 degrees, "Gem" and 30 minutes, so "15Gem30".
     */
    static String formatZodiacPosition (double xpos){
        int zn = (int)xpos / 30;
        int degrees = (int)xpos - 30 * zn;
        int minutes = (int)(60 * fraction(xpos));
        return String.format("%2d%.3s%02d", degrees, signNames[zn+1], minutes);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_astrolabe);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        computeChart();
    }

    public void computeChart() {
        int year = 1996;
        int month = 1;
        int day = 2;
        double tjut = -5.5;
        SweDate swedate = new SweDate(year, month, day, tjut);
        double jut = swedate.getJulDay();
        double[] xx = new double[6];
        // Houses are written to cusp[1..12], so 13 entries are needed; ascmc needs at least 10.
        double[] cusp = new double[13];
        double[] ascmc = new double[10];
        double[] integralportions = new double[12];
        sw = new SwissEph();
        // swe_houses fills cusp and ascmc in place, and the loop below reads cusp straight after
        // this call.
        sw.swe_houses(jut, 256, 35.50, 113.01666666666667, 'P', cusp, ascmc);

        for( int i = 1; i < 13; i++ ){
            System.out.printf("%11.7f\t%s\n", cusp[i], formatZodiacPosition(cusp[i]));
            String msg = "宫头="+cusp[i] +",黄道带="+formatZodiacPosition(cusp[i]);
            // Shifts the 1-based cusps into a 0-based array for the view.
            integralportions[i-1] = cusp[i];
        }
        List<AstrolabeBean> mList = new ArrayList<>();
        for( int planet= 0; planet <= 22; planet++) {
            if( planet == 14 )
                continue;
            // xx is reused for every body, so its values hold only for the body just calculated.
            int ret = sw.swe_calc_ut( jut, planet, 256, xx, null );
            // Only bodies whose calculation returns a non-negative result are added to the chart.
            if( ret >= 0) {
                String starname = sw.swe_get_planet_name(planet);
                AstrolabeBean mbean = new AstrolabeBean();
                System.out.printf("%10s\t%11.7f\t%10.7f\t%10.7f\t%10.7f\t%d\t%s\n", starname, xx[0], xx[1], xx[2], xx[3], (int) (xx[0]/30.0), formatZodiacPosition(xx[0]));
                String desc_out = "星体="+starname +", "+xx[0]+", "+xx[1]+", "+xx[2]+", "+xx[3]+",星座="+(int) (xx[0]/30.0)+",黄道带="+formatZodiacPosition(xx[0]);

                // This uses the same 1-based cusp array that the house loop printed.
                int[] r = toSignPosition(cusp,xx[0]);
                System.out.printf("宫位：%d\t%d°%d\n", r[0], r[1], r[2]);
                String desc_index = "宫位："+r[0]+", "+r[1]+", "+r[2];
                mbean.setObject(starname);
                mbean.setAngle(xx[0]);
                mbean.setX1(xx[1]);
                mbean.setX2(xx[2]);
                mbean.setX3(xx[3]);
                // xx[0] is the ecliptic longitude, so dividing by 30 gives a sign index from 0 to
                // 11.
                mbean.setSign((int) (xx[0]/30.0));
                mbean.setHouse(formatZodiacPosition(xx[0]));
                mList.add(mbean);
            }
        }
        // The view gets the 0-based cusps, the bodies' beans and the flag set between them.
        astrolabe.setConstellationsInt(integralportions);
        astrolabe.setIS_CN(true);
        astrolabe.setmList(mList);
    }
}
