/*
 * reportApp creates a Properties object and puts a fixed "type" entry into it.
 */
package app.dialog;

import android.content.Context;

import java.util.Properties;

/**
 * @Description: 上报工具
 */
public class ReportHelper {

    public static void reportApp(Context cxt, String type) {
        Properties prop = new Properties();
        prop.setProperty("type", "App上报");
    }

}
