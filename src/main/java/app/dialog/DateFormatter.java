/*
 * Formats epoch milliseconds as four-digit year, two-digit month and two-digit day joined by
 * middle dots, in the default time zone.
 */
package app.dialog;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String formatDate(long time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy·MM·dd");
        return formatter.format(new Date(time));
    }
}
