/*
 * Holds a three-level nested data tree with no logic: the outer object keeps a list of
 * TotalDataBean entries, each entry pairs a string with a list of WordBean records, and each
 * record carries three strings. Every field is public and also has a getter and setter.
 */
package com.valdezo.thag.cqu.bean;

import java.util.List;

public class StudyDataBean {

    /**
     * Null until set, since no list is created by default, so readers must handle a missing list.
     */
    public List<TotalDataBean> v;

    public List<TotalDataBean> getV() {
        return v;
    }

    public void setV(List<TotalDataBean> v) {
        this.v = v;
    }

    public static class TotalDataBean {
        public String u;
        public List<WordBean> w;

        public String getU() {
            return u;
        }

        public List<WordBean> getW() {
            return w;
        }

        public void setU(String u) {
            this.u = u;
        }

        public void setW(List<WordBean> w) {
            this.w = w;
        }
    }

    public static class WordBean {
        public String d;
        public String n;
        public String p;

        public String getD() {
            return d;
        }

        public String getN() {
            return n;
        }

        public String getP() {
            return p;
        }

        public void setD(String d) {
            this.d = d;
        }

        public void setN(String n) {
            this.n = n;
        }

        public void setP(String p) {
            this.p = p;
        }
    }
}
