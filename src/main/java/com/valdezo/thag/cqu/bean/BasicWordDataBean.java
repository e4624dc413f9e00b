/*
 * Serializable holder for one character's basic entry. The full constructor copies pinyin,
 * pronunciation, synonyms and antonyms into its own lists, but stores the word list it is given
 * directly, so that list stays shared with the caller. Every getter turns null into "" or a fresh
 * empty list.
 */
package com.valdezo.thag.cqu.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BasicWordDataBean implements Serializable {
    public String title;                 //汉字内容
    public List<String> pinyin = new ArrayList<>();                //汉语拼音
    public String bushou;                //部首
    public String bihua;                 //笔画数
    public String wubi;                  //五笔输入
    public List<String> pronunciation = new ArrayList<>();         //汉语拼音音调
    public String interpretation;        //解释
    public List<String> word = new ArrayList<>();                     //组词
    public List<String> synonyms = new ArrayList<>();                 //近义词
    public List<String> antonyms = new ArrayList<>();                 //反义词

    public BasicWordDataBean() {
    }

    /**
     * Any null list argument except word makes addAll throw NullPointerException. A null word is
     * kept, and getWord then returns a new empty list.
     */
    public BasicWordDataBean(String title, List<String> pinyin, String bushou, String bihua, String wubi, List<String> pronunciation, String interpretation, List<String> word, List<String> synonyms, List<String> antonyms) {
        this.title = title;
        this.pinyin.clear();
        this.pinyin.addAll(pinyin);
        this.bushou = bushou;
        this.bihua = bihua;
        this.wubi = wubi;
        this.pronunciation.clear();
        this.pronunciation.addAll(pronunciation);
        this.interpretation = interpretation;
        this.word = word;
        this.synonyms.clear();
        this.synonyms.addAll(synonyms);
        this.antonyms.clear();
        this.antonyms.addAll(antonyms);
    }

    /**
     * For a null field each call returns a new empty list, so adding to it stores nothing in the
     * bean.
     */
    public List<String> getAntonyms() {
        return antonyms == null ? new ArrayList<>() : antonyms;
    }

    public String getBihua() {
        return bihua == null ? "" : bihua;
    }

    public String getBushou() {
        return bushou == null ? "" : bushou;
    }

    public String getInterpretation() {
        return interpretation == null ? "" : interpretation;
    }

    public List<String> getPinyin() {
        return pinyin == null ? new ArrayList<>() : pinyin;
    }

    public List<String> getPronunciation() {
        return pronunciation == null ? new ArrayList<>() : pronunciation;
    }

    public List<String> getSynonyms() {
        return synonyms == null ? new ArrayList<>() : synonyms;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public List<String> getWord() {
        return word == null ? new ArrayList<>() : word;
    }

    public String getWubi() {
        return wubi == null ? "" : wubi;
    }
}
