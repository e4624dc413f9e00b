/*
 * Serializable holder for one idiom's basic entry: text fields plus synonym and antonym lists. The
 * string getters turn null into "". The list getters return the stored list object itself, so
 * changes a caller makes to it change the bean.
 */
package com.valdezo.thag.cqu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasicIdiomDataBean implements Serializable {
    public String title;                 //成语内容
    public String pinyin;                //拼音
    public String pronunciation;         //汉语拼音音调
    public String interpretation;        //解释
    public String source;                //出处
    public String story;                 //典故
    public String example;               //示例
    /**
     * These start as empty lists so the full constructor can clear and fill them; setSynonyms and
     * setAntonyms replace the list object instead.
     */
    public List<String> synonyms = new ArrayList<>();                 //近义词
    public List<String> antonyms = new ArrayList<>();                 //反义词

    public BasicIdiomDataBean() {
    }

    /**
     * Copies the elements of synonyms and antonyms into this object's own lists, so later changes
     * to the caller's lists do not show up here. A null list argument makes addAll throw
     * NullPointerException.
     */
    public BasicIdiomDataBean(String title, String pinyin, String pronunciation, String interpretation, String source, String story, String example, List<String> synonyms, List<String> antonyms) {
        this.title = title;
        this.pinyin = pinyin;
        this.pronunciation = pronunciation;
        this.interpretation = interpretation;
        this.source = source;
        this.story = story;
        this.example = example;
        this.synonyms.clear();
        this.antonyms.clear();
        this.synonyms.addAll(synonyms);
        this.antonyms.addAll(antonyms);
    }

    /**
     * Unlike the string getters there is no null guard: after setAntonyms(null) this returns null.
     */
    public List<String> getAntonyms() {
        return antonyms;
    }

    public String getExample() {
        return example == null ? "" : example;
    }

    public String getInterpretation() {
        return interpretation == null ? "" : interpretation;
    }

    public String getPinyin() {
        return pinyin == null ? "" : pinyin;
    }

    public String getPronunciation() {
        return pronunciation == null ? "" : pronunciation;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getStory() {
        return story == null ? "" : story;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setAntonyms(List<String> antonyms) {
        this.antonyms = antonyms;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public void setSynonyms(List<String> synonyms) {
        this.synonyms = synonyms;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
