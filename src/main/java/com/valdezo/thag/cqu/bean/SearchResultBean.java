/*
 * Holder for a search response: a list of RetArrayBean entries, each made of name, pinyin, sid and
 * type string lists. All fields are public, have no defaults and are not checked, so every getter
 * returns null until something sets it.
 */
package com.valdezo.thag.cqu.bean;

import java.util.List;

public class SearchResultBean {

    public List<RetArrayBean> ret_array;

    public List<RetArrayBean> getRet_array() {
        return ret_array;
    }

    public void setRet_array(List<RetArrayBean> ret_array) {
        this.ret_array = ret_array;
    }

    /**
     * Each field is a separate list, and nothing here ties their sizes or orders together.
     */
    public static class RetArrayBean {
        public List<String> name;
        public List<String> pinyin;
        public List<String> sid;
        public List<String> type;

        public List<String> getName() {
            return name;
        }

        public List<String> getPinyin() {
            return pinyin;
        }

        public List<String> getSid() {
            return sid;
        }

        public List<String> getType() {
            return type;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public void setPinyin(List<String> pinyin) {
            this.pinyin = pinyin;
        }

        public void setSid(List<String> sid) {
            this.sid = sid;
        }

        public void setType(List<String> type) {
            this.type = type;
        }
    }
}
