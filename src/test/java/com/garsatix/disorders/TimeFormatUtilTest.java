/*
 * Checks TimeFormatUtil against fixed inputs: minute spans between "HH:mm" times, zero-padding of
 * a loose time, and two duration texts, one from a minute count given as a string and one from
 * milliseconds as hours, minutes and seconds.
 */
package com.garsatix.disorders;

import static org.junit.Assert.assertEquals;

import com.garsatix.disorders.util.TimeFormatUtil;

import org.junit.Test;

/** The time rules the recording timer and the sleep records rest on. */
public class TimeFormatUtilTest extends AppTest {

    @Test
    public void spansFormatsAndDurations() {
        assertEquals(90, TimeFormatUtil.getTimeSpan("22:00", "23:30"));
        // From 23:30 to midnight is 30 minutes, and 7 h 29 min more is 449, which gives 479.
        assertEquals("an end before the start is the next day", 479, TimeFormatUtil.getTimeSpan("23:30", "07:29"));
        assertEquals(0, TimeFormatUtil.getTimeSpan("08:15", "08:15"));
        assertEquals("not a time", 0, TimeFormatUtil.getTimeSpan("开始时间", "07:00"));
        assertEquals("07:05", TimeFormatUtil.formatTime("7:5"));
        assertEquals("7小时59分钟", TimeFormatUtil.formatDuration("479"));
        assertEquals("45分钟", TimeFormatUtil.formatDuration("45"));
        assertEquals("00:00:03", TimeFormatUtil.formatDuration(3000));
        // 3,661,000 ms is 3,661 s, which is one hour, one minute and one second.
        assertEquals("01:01:01", TimeFormatUtil.formatDuration(3_661_000));
    }
}
