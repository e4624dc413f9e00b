/*
 * Reads the asset named filename plus ".json" as UTF-8 and returns its whole text as one string,
 * or null if it cannot be opened or read.
 */
package app.dialog;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AssetReader {
    public static String readAssetJson(String filename, Context context) {
        StringBuilder text = new StringBuilder();
        AssetManager am = context.getAssets();
        try {
            // AssetManager 打开指定文件并包装成一个 BufferedReader 对象
            BufferedReader br = new BufferedReader(
                new InputStreamReader(am.open(filename + ".json"), StandardCharsets.UTF_8)
            );
            String line;
            // 循环读取文本内容直到全部读完
            while ((line = br.readLine()) != null) {
                // readLine drops line breaks and none are added back, so lines are joined end to
                // end, e.g. "{" and "}" give "{}".
                text.append(line);
            }
            // 关闭读取对象
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return text.toString();
    }
}
