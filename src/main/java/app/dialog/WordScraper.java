/*
 * Scrapes a Chinese dictionary website with Jsoup to fill idiom, word and example-sentence data.
 * Each method builds a search URL on the base from the system property dictionary.url, which falls
 * back to a default. It sends the query as the wd parameter, downloads with no body size limit and
 * a 5 second timeout, and picks fields out of the page with CSS selectors. An IOException is
 * printed and gives null from the bean methods, or the list gathered so far from the list methods.
 * fetchRelatedIdioms calls fetchIdiom for some inputs, and the methods keep no shared state.
 */
package app.dialog;

import com.valdezo.thag.cqu.bean.BasicIdiomDataBean;
import com.valdezo.thag.cqu.bean.BasicWordDataBean;
import com.valdezo.thag.cqu.bean.DetailWordDataBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WordScraper {
    public BasicIdiomDataBean fetchIdiom(String idiom) {
        BasicIdiomDataBean idiomDto = null;
        List<String> synonym = new ArrayList<>();
        List<String> antonym = new ArrayList<>();
        try {
            String search = System.getProperty("dictionary.url", "https://hanyu.baidu.com") + "/s?wd=idiom&ptype=zici#basicmean";
            Element element = Jsoup.connect(search).data("wd", idiom).maxBodySize(0).timeout(5000).get();

            // Title, pinyin and id come from the strong tag, b tag and link url attribute of the
            // h2 header. Elements.text() joins several matches with spaces, and a missing element
            // yields an empty string rather than null.
            String key_idiom = element.select("h2").select("strong").text();
            String pinyin = element.select("h2").select("b").text();
            String id = element.select("h2").select("a").attr("url");
            String id_mean = element.select("dd p").text();
            String source = element.select("div#source-wrapper p").text();
            // Backslashes are removed from the story, and each ～ in the example text is replaced
            // by the idiom itself.
            String story = element.select("div#story-wrapper").select("div.tab-content").text().replace("\\", "");
            String example = element.select("div#liju-wrapper p").text().replace("～", "" + idiom);

            if (element == null) {
                return null;
            }
            // Each anchor under the synonym and antonym blocks becomes one entry in page order; no
            // match leaves the list empty.
            Elements synonyms = element.select("div#synonym").select("a");
            Elements antonyms = element.select("div#antonym").select("a");
            for (Element syn : synonyms) {
                synonym.add(syn.text());
            }
            for (Element w : antonyms) {
                antonym.add(w.text());
            }
            idiomDto = new BasicIdiomDataBean(key_idiom, pinyin, id, id_mean, source, story, example, synonym, antonym);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return idiomDto;
    }


    public List<String> fetchRelatedIdioms(String idiom, String page) {
        // Chinese and ASCII commas, full stops and spaces are removed, and a four-character input
        // is cut to its first three characters. For example, 一心一意 becomes 一心一, and the search
        // below then uses 一心一的成语.
        idiom = idiom.replace("，", "").replace(",", "").replace(".", "").replace("。", "").replace(" ", "");
        if (idiom.length() == 4) {
            idiom = idiom.substring(0, 3);
        }
        // Inputs of length 8, 10 or 16 skip the search and return a one-element list holding the
        // title from fetchIdiom, or an empty list when that fetch failed.
        if (idiom.length() == 8 || idiom.length() == 10 || idiom.length() == 16) {
            BasicIdiomDataBean idiomDto = fetchIdiom(idiom);
            List<String> list = new ArrayList<>();
            if (idiomDto != null) {
                list.add(idiomDto.getTitle());
            }
            return list;
        }

        String search = System.getProperty("dictionary.url", "https://hanyu.baidu.com") + "/s?&wd=string";
        idiom = idiom + "的成语";
        List<String> pnIdiom = new ArrayList<>();
        try {
            // page is sent as the pn parameter, so each call fetches one page of results.
            Element element = Jsoup.connect(search).data("wd", idiom).data("pn", page).maxBodySize(0).timeout(5000).get();
            if (element == null) {
                return null;
            }
            // Only elements with a data-click attribute inside list items are read, and of those
            // only texts exactly four characters long are kept.
            Elements dataContainer = element.select("div#data-container").select("div.poem-list-item").select("[data-click]");
            for (Element word : dataContainer) {
                if (word.text().length() == 4) {
                    pnIdiom.add(word.text());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pnIdiom;
    }


    /**
     * Searches for the word followed by 造句 and returns the text of each p.content in the example
     * list in page order; an IOException before parsing leaves the list empty.
     */
    public List<String> fetchSentences(String wd) {
        List<String> retVal = new ArrayList<>();
        String zaoju = System.getProperty("dictionary.url", "https://hanyu.baidu.com") + "/s?wd=string&from=poem";
        wd = wd + "造句";

        try {
            Element element = Jsoup.connect(zaoju).data("wd", wd).maxBodySize(0).timeout(5000).get();
            if (element == null) {
                return null;
            }
            Elements zaoju_div = element.select("div.poem-item-list-body.zici-item-list-body")
                    .select("div.zici-item.zaoju-item")
                    .select("p.content");
            for (Element p : zaoju_div) {
                retVal.add(p.text());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return retVal;

    }

    public BasicWordDataBean fetchWordDetails(String idiom) {
        BasicWordDataBean wordDto = null;

        List<String> _zuci = new ArrayList<>();
        List<String> synonym = new ArrayList<>();
        List<String> antonym = new ArrayList<>();
        try {

            String search = System.getProperty("dictionary.url", "https://hanyu.baidu.com") + "/s?wd=idiom&ptype=zici#basicmean";
            Element element = Jsoup.connect(search).data("wd", idiom).maxBodySize(0).timeout(5000).get();
            // The headword is read back from the value of the page's search box.
            String key_idiom = element.select("input#kw").attr("value");
            Elements div_pinyin = element.select("div#pinyin").select("b");
            List<String> pinyin = new ArrayList<>();
            for (Element element1 : div_pinyin) {
                // Square brackets, with or without inner spaces, are stripped, so "[ hǎo ]"
                // becomes "hǎo".
                pinyin.add(element1.text().replace("[ ", "").replace(" ]", "").replace("[", "").replace("]", ""));
            }

            String bushou = element.select("li#radical").select("span").text();
            String stroke_count = element.select("li#stroke_count").select("span").text();
            String wubi = element.select("li#wubi").select("span").text();

            Elements div_pinyin_url = element.select("div#pinyin").select("a");
            List<String> pinyin_url = new ArrayList<>();
            for (Element element1 : div_pinyin_url) {
                pinyin_url.add(element1.attr("url"));
            }
            // Each dt.pinyin heading is paired by index with a dd from the same wrapper, so the
            // page must have at least as many dd elements as headings.
            Elements basicmean_dt = element.select("div#basicmean-wrapper").select("dt.pinyin");
            Elements basicmean_dd = element.select("div#basicmean-wrapper").select("dd");
            StringBuilder id_mean = new StringBuilder();
            int size = basicmean_dt.size();
            // The per-pinyin layout is used only when a pinyin block was found. Otherwise, and
            // again while the result is still empty, the wrapper's paragraphs are used, and last
            // the baike-wrapper paragraphs with 查看百科 removed.
            if (div_pinyin.size() > 0) {
                for (int s = 0; s < size; s++) {
                    id_mean.append(basicmean_dt.get(s).text() + "\n" + basicmean_dd.get(s).text() + "\n");
                }
            } else {
                id_mean.append(element.select("div#basicmean-wrapper").select("p").text());
            }

            if (id_mean.toString().length() < 1) {
                id_mean.append(element.select("div#basicmean-wrapper").select("p").text());
            }
            if (id_mean.toString().length() < 1) {
                id_mean.append(element.select("div#baike-wrapper").select("p").text().replace("查看百科", ""));
            }

            Elements zuci = element.select("div#zuci-wrapper").select("a");
            // With more than one link the last one is left out, and a single link is kept.
            if (zuci.size() > 1) {
                for (int s = 0; s < zuci.size() - 1; s++) {
                    _zuci.add(zuci.get(s).text());
                }
            } else if (zuci.size() == 1) {
                _zuci.add(zuci.get(0).text());
            }

            if (element == null) {
                return null;
            }
            Elements synonyms = element.select("div#synonym").select("a");
            Elements antonyms = element.select("div#antonym").select("a");
            for (Element syn : synonyms) {
                synonym.add(syn.text());
            }
            for (Element w : antonyms) {
                antonym.add(w.text());
            }
            wordDto = new BasicWordDataBean(key_idiom, pinyin, bushou, stroke_count, wubi, pinyin_url, id_mean.toString(),
                    _zuci, synonym, antonym);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return wordDto;
    }


    public DetailWordDataBean fetchDetailMeaning(String idiom) {
        DetailWordDataBean wordDto = null;
        try {
            String search = System.getProperty("dictionary.url", "https://hanyu.baidu.com") + "/s?wd=string&ptype=zici#detailmean";
            Connection connection = Jsoup.connect(search).data("wd", idiom);

            Element element = connection.maxBodySize(0).timeout(5000).get();


            // Headings from dt anchors and meaning lists from dd ol are paired by index, up to the
            // shorter of the two.
            Elements detailmean_dt = element.select("div#detailmean-wrapper").select("dl").select("dt").select("a");
            Elements detailmean_dd = element.select("div#detailmean-wrapper").select("dd").select("ol");

            Elements detailmean_strong = element.select("div#detailmean-wrapper").select("strong");

            String id_mean = "";
            if (detailmean_dt != null && detailmean_dt.size() > 0) {
                for (int i = 0; i < detailmean_dt.size() && i < detailmean_dd.size(); i++) {
                    // toString gives the list's HTML, which is reduced to text by stripping li, p
                    // and ol tags and turning each closing p into a line break. The single replace
                    // of two line breaks with one shortens longer runs of blank lines without
                    // fully collapsing them.
                    String text = detailmean_dd.get(i).toString();
                    text = text.replace("<li>", "");
                    text = text.replace("<p> ", "");
                    text = text.replace("<p>", "");
                    text = text.replace("</p>", "\n");
                    text = text.replace("</li>", "");
                    text = text.replace("<ol>", "");
                    text = text.replace("</ol>", "");
                    text = text.replace("\n\n", "\n");
                    text = text + "\n";
                    id_mean += detailmean_dt.get(i).text() + text;
                }
            } else if (detailmean_dd != null && detailmean_dd.size() > 0) {
                for (int i = 0; i < detailmean_dd.size(); i++) {

                }
            }

            // When no heading pair produced text, each li in the wrapper becomes one line.
            if (id_mean.length() < 1) {
                Elements li = element.select("div#detailmean-wrapper").select("li");
                if (li != null && li.size() > 0) {
                    for (Element e : li) {
                        id_mean += e.text() + "\n";
                    }

                }
            }

            // A bean is returned after any successful fetch, even when id_mean is empty; only an
            // IOException leaves the result null.
            wordDto = new DetailWordDataBean(id_mean);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return wordDto;
    }


}
