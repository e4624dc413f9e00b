/*
 * Holds a fixed set of dependency lines in build.gradle syntax as plain strings, each kept exactly
 * as written, leading indentation included. Nothing in the class parses or checks them. The final
 * modifier fixes only the array reference, so the elements themselves can still be replaced.
 */
package app.tools;

/**
 * build.gradle 中的依赖声明行
 */

public final class GradleDeps {

    /**
     * Entries keep their written order; project(':ocr_ui') refers to a module of the same build
     * instead of a remote artifact. The last entry is the opening line of an if statement that
     * tests a line for the word implementation, not a dependency declaration.
     */
    public static final String[] dependencyLines = {
            "    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
            "    implementation 'androidx.appcompat:appcompat:1.2.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:3.0.0'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiPay_cn:2.0.5'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:3.2.2'",
            "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
            "    implementation 'com.google.code.gson:gson:2.8.6'",
            "    implementation 'org.jsoup:jsoup:1.13.1'",
            "    implementation 'com.github.lihangleo2:ShadowLayout:2.1.8'",
            "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
            "    implementation 'com.imurluck:headerlayout:1.0.1'",
            "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
            "    implementation 'com.qmuiteam:qmui:1.4.0'",
            "    implementation 'cn.hugeterry.coordinatortablayout:coordinatortablayout:1.2.2'",
            "    implementation 'com.ms:Banner-androidx:2.3.17'",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation project(':ocr_ui')",
            "    implementation 'com.scwang.smartrefresh:SmartRefreshLayout:1.1.2'",
            "    implementation 'com.google.android:flexbox:1.1.0'",
            "    implementation 'com.tencent.mid:mid:3.73-release'",
            "    implementation 'com.tencent.bugly:crashreport:4.0.4'",
            "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",
            "    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
            "    implementation 'com.ifadai:particlesmasher:1.0.1'",
            "        if (line.contains('implementation')) {"
    };
}
