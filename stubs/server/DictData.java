// Stand-in for the app's API server: the dictionary data (read from stubs/server/data.json) and
// the computation of every endpoint's answer from it. Field names follow the app's DTOs in
// com.synotra.zucizaoju.manager.request.ci.search.dto2 and manager.settings.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.function.Predicate;

public class DictData {
    static final int CI_PAGE_SIZE = 20;
    static final int JU_PAGE_SIZE = 20;
    static final int SIMILAR_PAGE_SIZE = 10;
    /** Where the made-up pronunciation recordings would be: one file a reading, e.g. gao1.mp3. */
    static final String VOICE_BASE = "https://voice.example/py/";
    static final int CARD_LIMIT = 6;

    static class Zi {
        Long id;
        String zi;
        List<String> readings;
        Map<String, List<String>> descs;
        String bu_shou;
        Integer bi_hua_count;
        String wu_xing;
        String jie_gou;
        String bihua_orders;
        String zao_zi_fa;
        boolean hot;
        List<String> jyc;
        List<String> fyc;
        String bk_url;
    }

    static class Ci {
        Long id;
        String ci;
        String pinyin_en;
        List<String> descs;
        List<Long> cat_ids;
        List<Long> jyc;
        List<Long> fyc;
        boolean hot;
        String bk_url;
    }

    static class Ju {
        Long id;
        String ju;
        String from_title;
        String from_author;
        String from_book;
        List<Long> tag_ids;
        int liked_count;
        int disliked_count;
        int fav_count;
        int need_to_del_count;
    }

    static class Tag {
        Long id;
        String type;
        String name;
        String value;
    }

    static class Sub {
        String cat_name;
        String cat_group_type;
        String sub_type;
        Integer app_column_count;
        Boolean app_expanded;
        List<Tag> children;
    }

    static class Group {
        String cat_group_type;
        String title;
        Boolean show_title;
        List<Sub> cat_sub_list;
    }

    static class DataFile {
        JsonObject settings;
        List<Zi> zi;
        List<Ci> ci;
        List<Ju> ju;
        List<Group> ci_cats;
        List<Group> ju_cats;
    }

    private final Gson gson = new Gson();
    private final DataFile file;
    private final Map<String, Zi> ziByChar = new LinkedHashMap<>();
    private final Map<Long, Ci> ciById = new LinkedHashMap<>();
    private final Map<Long, Ju> juById = new LinkedHashMap<>();
    private final Map<Long, Tag> ciTags = new HashMap<>();
    private final Map<Long, Tag> juTags = new HashMap<>();
    /** Tag id to the sub-list it stands in: tags of one sub-list are OR-ed, sub-lists AND-ed. */
    private final Map<Long, Integer> ciTagSub = new HashMap<>();
    private final Map<Long, Integer> juTagSub = new HashMap<>();

    public DictData(DataFile file) {
        this.file = file;
        for (Zi z : file.zi) {
            ziByChar.put(z.zi, z);
        }
        for (Ci c : file.ci) {
            ciById.put(c.id, c);
        }
        for (Ju j : file.ju) {
            juById.put(j.id, j);
        }
        indexTags(file.ci_cats, ciTags, ciTagSub);
        indexTags(file.ju_cats, juTags, juTagSub);
    }

    private static void indexTags(List<Group> groups, Map<Long, Tag> tags, Map<Long, Integer> tagSub) {
        int subIndex = 0;
        for (Group g : groups) {
            for (Sub s : g.cat_sub_list) {
                for (Tag t : s.children) {
                    if (t.type == null) {
                        t.type = s.sub_type;
                    }
                    tags.put(t.id, t);
                    tagSub.put(t.id, subIndex);
                }
                subIndex++;
            }
        }
    }

    /**
     * Reads the data file: the given path; else the system property zz.api.data; else
     * stubs/server/data.json under the working directory or one of its parents; else the class
     * path resource server/data.json.
     */
    public static DictData load(String path) throws IOException {
        if (path == null) {
            path = System.getProperty("zz.api.data");
        }
        String json = null;
        if (path != null) {
            json = Files.readString(Paths.get(path), StandardCharsets.UTF_8);
        } else {
            Path dir = Paths.get("").toAbsolutePath();
            for (int i = 0; i < 4 && dir != null && json == null; i++, dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve("server").resolve("data.json");
                if (Files.isRegularFile(candidate)) {
                    json = Files.readString(candidate, StandardCharsets.UTF_8);
                }
            }
            if (json == null) {
                try (InputStream in = DictData.class.getResourceAsStream("data.json")) {
                    if (in == null) {
                        throw new IOException("data.json of the API stand-in not found (set -Dzz.api.data=PATH)");
                    }
                    json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        return new DictData(new Gson().fromJson(json, DataFile.class));
    }

    // ------------------------------------------------------------------ envelope

    static JsonObject ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("code", 0);
        r.addProperty("message", "ok");
        r.add("data", data);
        return r;
    }

    static JsonObject fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", JsonNull.INSTANCE);
        return r;
    }

    /** The ApiResult for the endpoint (path under the base path), or null for an unknown one. */
    public JsonObject answer(String endpoint, Map<String, String> p) {
        try {
            switch (endpoint) {
                case "conf/settings":
                    return settings(p.get("platform"));
                case "home/home_data":
                    return homeData();
                case "ci/cats":
                    return ciCats(p.get("from"));
                case "ci/suggest":
                    return ciSuggest(p.get("q"));
                case "ci/cut":
                    return ciCut(p.get("q"));
                case "ci/search":
                    return ciSearch(p);
                case "ci/detail":
                    return ciDetail(longParam(p, "id"), p.get("ci"));
                case "ju/cats":
                    return juCats(p.get("from"));
                case "ju/search":
                    return juSearch(p);
                case "ju/similar_search":
                    return juSimilar(longParam(p, "id"), intParam(p, "page", 0));
                case "ju/detail":
                    return juDetail(longParam(p, "id"));
                case "ju/action":
                    return juAction(longParam(p, "id"), p.get("action"));
                case "zi/suggest":
                    return ziSuggest(p.get("q"));
                case "zi/multi_details":
                    return ziMultiDetails(p.get("q"));
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return fail(400, "参数格式错误: " + e.getMessage());
        }
    }

    // ------------------------------------------------------------------ conf / home

    private JsonObject settings(String platform) {
        JsonObject data = new JsonObject();
        JsonElement s = platform == null ? null : file.settings.get(platform);
        data.add("settings", s != null ? s.deepCopy() : new JsonObject());
        return ok(data);
    }

    private JsonObject homeData() {
        JsonObject data = new JsonObject();
        // The sentence of the day: one per calendar day, going round the list.
        int index = (int) Math.floorMod(LocalDate.now().toEpochDay(), (long) file.ju.size());
        data.add("one_ju_item", juItem(file.ju.get(index)));
        JsonArray hotCi = new JsonArray();
        for (Ci c : file.ci) {
            if (c.hot) {
                hotCi.add(ciCard(c));
            }
        }
        data.add("hot_ci_list", hotCi);
        JsonArray hotZi = new JsonArray();
        for (Zi z : file.zi) {
            if (z.hot) {
                JsonObject o = new JsonObject();
                o.addProperty("id", z.id);
                o.addProperty("zi", z.zi);
                o.addProperty("py", marks(z.readings.get(0)));
                hotZi.add(o);
            }
        }
        data.add("hot_zi_list", hotZi);
        return ok(data);
    }

    // ------------------------------------------------------------------ ci

    private JsonObject ciCats(String from) {
        JsonArray groups = gson.toJsonTree(file.ci_cats).getAsJsonArray();
        if ("cat_list".equals(from)) {
            // On the category page the words can also be picked by a character or by the first
            // letter of their pinyin; the filter drawer holds the plain categories only.
            List<Tag> ziTags = new ArrayList<>();
            for (Zi z : file.zi) {
                if (z.hot) {
                    ziTags.add(tag(null, "contain_zi", z.zi, z.zi));
                }
            }
            groups.add(gson.toJsonTree(group("contain_zi", "按字查词", "含有的字", 6, ziTags)));
            TreeSet<String> letters = new TreeSet<>();
            for (Ci c : file.ci) {
                letters.add(c.pinyin_en.substring(0, 1).toUpperCase(Locale.ROOT));
            }
            List<Tag> letterTags = new ArrayList<>();
            for (String l : letters) {
                letterTags.add(tag(null, "pinyin_first_letter", l, l.toLowerCase(Locale.ROOT)));
            }
            groups.add(gson.toJsonTree(group("pinyin_first_letter", "按拼音首字母", "首字母", 6, letterTags)));
        }
        JsonObject data = new JsonObject();
        data.add("cat_list", groups);
        return ok(data);
    }

    private JsonObject ciSuggest(String q) {
        JsonArray list = new JsonArray();
        String query = q == null ? "" : q.trim();
        if (!query.isEmpty()) {
            String letters = lettersOf(query);
            List<Ci> hits = new ArrayList<>();
            for (Ci c : file.ci) {
                if (c.ci.startsWith(query) || (letters != null && (pureJoined(c).startsWith(letters) || initials(c).startsWith(letters)))) {
                    hits.add(c);
                }
            }
            hits.sort(Comparator.comparingInt((Ci c) -> c.ci.equals(query) ? 0 : 1).thenComparing(c -> c.ci.length()).thenComparing(c -> c.id));
            for (Ci c : hits.subList(0, Math.min(10, hits.size()))) {
                JsonObject o = new JsonObject();
                o.addProperty("ci", c.ci);
                o.addProperty("pinyin", marksOf(c.pinyin_en));
                o.addProperty("ci_id", c.id);
                o.add("tags", tagNames(c.cat_ids, ciTags));
                list.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("suggest_list", list);
        return ok(data);
    }

    /**
     * Cuts q into the words of the data file, longest match first from the left; a character that
     * starts no word is a piece of its own, not valid.
     */
    private JsonObject ciCut(String q) {
        JsonArray list = new JsonArray();
        String text = q == null ? "" : q;
        for (int i = 0; i < text.length(); ) {
            String piece = text.substring(i, i + 1);
            boolean valid = false;
            for (Ci c : file.ci) {
                if (text.startsWith(c.ci, i) && (!valid || c.ci.length() > piece.length())) {
                    piece = c.ci;
                    valid = true;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("ci", piece);
            o.addProperty("valid", valid);
            list.add(o);
            i += piece.length();
        }
        JsonObject data = new JsonObject();
        data.add("ci_list", list);
        return ok(data);
    }

    private JsonObject ciSearch(Map<String, String> p) {
        List<Predicate<Ci>> filters = new ArrayList<>();
        String q = trimToNull(p.get("q"));
        String qLetters = q == null ? null : lettersOf(q);
        if (q != null) {
            filters.add(c -> c.ci.contains(q) || (qLetters != null && (pureJoined(c).startsWith(qLetters) || initials(c).startsWith(qLetters))));
        }
        String prefix = trimToNull(p.get("prefix_zi"));
        if (prefix != null) {
            filters.add(c -> c.ci.startsWith(prefix));
        }
        String suffix = trimToNull(p.get("suffix_zi"));
        if (suffix != null) {
            filters.add(c -> c.ci.endsWith(suffix));
        }
        String middle = trimToNull(p.get("middle_zi"));
        if (middle != null) {
            filters.add(c -> {
                for (int i = c.ci.indexOf(middle, 1); i > 0; i = c.ci.indexOf(middle, i + 1)) {
                    if (i + middle.length() < c.ci.length()) {
                        return true;
                    }
                }
                return false;
            });
        }
        String firstLetter = trimToNull(p.get("pinyin_first_letter"));
        if (firstLetter != null) {
            String l = firstLetter.substring(0, 1).toLowerCase(Locale.ROOT);
            filters.add(c -> c.pinyin_en.startsWith(l));
        }
        Long fycId = longParam(p, "fyc_id");
        if (fycId != null) {
            Set<Long> ids = related(fycId, c -> c.fyc);
            filters.add(c -> ids.contains(c.id));
        }
        Long jycId = longParam(p, "jyc_id");
        if (jycId != null) {
            Set<Long> ids = related(jycId, c -> c.jyc);
            filters.add(c -> ids.contains(c.id));
        }
        String pinyinEn = trimToNull(p.get("pinyin_en"));
        if (pinyinEn != null) {
            String want = pinyinEn.toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
            filters.add(c -> c.pinyin_en.equals(want));
        }
        String purePinyin = trimToNull(p.get("pure_pinyin_en"));
        if (purePinyin != null) {
            String want = purePinyin.toLowerCase(Locale.ROOT).replaceAll("[0-9]", "").replaceAll("\\s+", "");
            filters.add(c -> pureJoined(c).equals(want));
        }
        List<List<Long>> catGroups = tagGroups(p.get("cats"), ciTagSub);
        if (!catGroups.isEmpty()) {
            filters.add(c -> matchesGroups(c.cat_ids, catGroups));
        }
        List<Long> idList = idList(p.get("ids"));
        if (idList != null) {
            filters.add(c -> idList.contains(c.id));
        }

        List<Ci> hits = new ArrayList<>();
        for (Ci c : file.ci) {
            if (filters.stream().allMatch(f -> f.test(c))) {
                hits.add(c);
            }
        }
        String[] sort = sortOf(p.get("sort"));
        Comparator<Ci> order;
        if ("bihua_sum".equals(sort[0])) {
            order = Comparator.comparingInt((Ci c) -> strokes(c.ci));
        } else if ("pinyin_en".equals(sort[0])) {
            order = Comparator.comparing((Ci c) -> pureJoined(c)).thenComparing(c -> c.pinyin_en);
        } else {
            order = null;
        }
        if (order != null) {
            if ("desc".equals(sort[1])) {
                order = order.reversed();
            }
            order = order.thenComparing(c -> c.id);
        } else if (idList != null) {
            order = Comparator.comparingInt((Ci c) -> idList.indexOf(c.id));
        } else if (q != null) {
            order = Comparator.comparingInt((Ci c) -> c.ci.equals(q) ? 0 : c.ci.startsWith(q) ? 1 : c.ci.contains(q) ? 2 : 3)
                    .thenComparing(c -> c.id);
        } else {
            order = Comparator.comparing((Ci c) -> c.id);
        }
        hits.sort(order);

        int page = intParam(p, "page", 0);
        JsonArray list = new JsonArray();
        for (Ci c : pageOf(hits, page, CI_PAGE_SIZE)) {
            list.add(ciSearchItem(c));
        }
        return ok(searchData(list, hits.size(), page, CI_PAGE_SIZE));
    }

    private JsonObject ciDetail(Long id, String ciText) {
        Ci c = id != null ? ciById.get(id) : null;
        String text = trimToNull(ciText);
        if (c == null && text != null) {
            for (Ci each : file.ci) {
                if (each.ci.equals(text)) {
                    c = each;
                    break;
                }
            }
        }
        if (c == null) {
            return fail(404, "没有找到词语「" + (text != null ? text : String.valueOf(id)) + "」");
        }
        final Ci ci = c;
        JsonObject d = new JsonObject();
        d.addProperty("id", ci.id);
        d.addProperty("ci", ci.ci);
        JsonArray ziList = new JsonArray();
        String[] syllables = ci.pinyin_en.split(" ");
        int[] chars = ci.ci.codePoints().toArray();
        for (int i = 0; i < chars.length; i++) {
            JsonObject z = new JsonObject();
            z.addProperty("zi", new String(Character.toChars(chars[i])));
            z.addProperty("pinyin", i < syllables.length ? marks(syllables[i]) : null);
            ziList.add(z);
        }
        d.add("zi_list", ziList);
        JsonArray info = new JsonArray();
        JsonObject byPy = new JsonObject();
        byPy.addProperty("pinyin_en", ci.pinyin_en);
        byPy.addProperty("pinyin", marksOf(ci.pinyin_en));
        byPy.addProperty("py_voice_url", VOICE_BASE + ci.pinyin_en.replace(" ", "_") + ".mp3");
        byPy.addProperty("desc_html", descHtml(ci.descs));
        info.add(byPy);
        d.add("info_list_by_py_en", info);
        d.addProperty("pinyin", marksOf(ci.pinyin_en));
        d.addProperty("pinyin_en", ci.pinyin_en);
        d.addProperty("pure_pinyin_en", pure(ci.pinyin_en));
        d.addProperty("bk_url", ci.bk_url);
        d.add("all_tags", tagList(ci.cat_ids, ciTags));
        addCards(d, "same_pinyin", filterCi(o -> o != ci && o.pinyin_en.equals(ci.pinyin_en)));
        addCards(d, "similar_pinyin", filterCi(o -> o != ci && !o.pinyin_en.equals(ci.pinyin_en)
                && pureJoined(o).equals(pureJoined(ci))));
        Set<Long> fyc = related(ci.id, o -> o.fyc);
        addCards(d, "fyc", filterCi(o -> fyc.contains(o.id)));
        Set<Long> jyc = related(ci.id, o -> o.jyc);
        addCards(d, "jyc", filterCi(o -> jyc.contains(o.id)));
        JsonObject data = new JsonObject();
        data.add("ci_detail", d);
        return ok(data);
    }

    private void addCards(JsonObject d, String name, List<Ci> cis) {
        JsonArray cards = new JsonArray();
        for (Ci c : cis.subList(0, Math.min(CARD_LIMIT, cis.size()))) {
            cards.add(ciCard(c));
        }
        d.add(name + "_list", cards);
        d.addProperty(name + "_has_more", cis.size() > CARD_LIMIT);
    }

    private List<Ci> filterCi(Predicate<Ci> test) {
        List<Ci> out = new ArrayList<>();
        for (Ci c : file.ci) {
            if (test.test(c)) {
                out.add(c);
            }
        }
        return out;
    }

    /** Ids the word lists under the relation, and those that list the word under it. */
    private Set<Long> related(Long id, Function<Ci, List<Long>> relation) {
        Set<Long> ids = new LinkedHashSet<>();
        Ci self = ciById.get(id);
        if (self != null && relation.apply(self) != null) {
            ids.addAll(relation.apply(self));
        }
        for (Ci c : file.ci) {
            List<Long> r = relation.apply(c);
            if (r != null && r.contains(id)) {
                ids.add(c.id);
            }
        }
        ids.remove(id);
        return ids;
    }

    private JsonObject ciSearchItem(Ci c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("ci", c.ci);
        o.addProperty("pinyin", marksOf(c.pinyin_en));
        o.addProperty("ci_id", c.id);
        o.addProperty("ci_summary_text", c.descs.isEmpty() ? "" : String.join("；", c.descs));
        o.add("demo_tags", tagNames(c.cat_ids, ciTags));
        return o;
    }

    private JsonObject ciCard(Ci c) {
        JsonObject o = new JsonObject();
        o.addProperty("ci", c.ci);
        o.addProperty("py", marksOf(c.pinyin_en));
        o.addProperty("id", c.id);
        return o;
    }

    // ------------------------------------------------------------------ ju

    private JsonObject juCats(String from) {
        JsonArray groups = gson.toJsonTree(file.ju_cats).getAsJsonArray();
        if ("filter".equals(from)) {
            // The filter drawer also gets the sentence-length slider (a sub-list without tags).
            groups.add(gson.toJsonTree(group("ju_length_range", "句子长度", "字数", 1, new ArrayList<>())));
        }
        JsonObject data = new JsonObject();
        data.add("cat_list", groups);
        return ok(data);
    }

    private JsonObject juSearch(Map<String, String> p) {
        List<Predicate<Ju>> filters = new ArrayList<>();
        String q = trimToNull(p.get("q"));
        if (q != null) {
            filters.add(j -> j.ju.contains(q) || contains(j.from_author, q) || contains(j.from_title, q) || contains(j.from_book, q));
        }
        String author = trimToNull(p.get("from_author"));
        if (author != null) {
            filters.add(j -> author.equals(j.from_author));
        }
        String title = trimToNull(p.get("from_title"));
        if (title != null) {
            filters.add(j -> title.equals(j.from_title));
        }
        String book = trimToNull(p.get("from_book"));
        if (book != null) {
            filters.add(j -> book.equals(j.from_book));
        }
        Long singleTag = longParam(p, "single_tag_id");
        if (singleTag != null) {
            filters.add(j -> j.tag_ids.contains(singleTag));
        }
        List<List<Long>> catGroups = tagGroups(p.get("cats"), juTagSub);
        if (!catGroups.isEmpty()) {
            filters.add(j -> matchesGroups(j.tag_ids, catGroups));
        }
        Integer rangeStart = intParam(p, "range_start", null);
        if (rangeStart != null) {
            filters.add(j -> cleanLength(j.ju) >= rangeStart);
        }
        Integer rangeEnd = intParam(p, "range_end", null);
        if (rangeEnd != null) {
            filters.add(j -> cleanLength(j.ju) <= rangeEnd);
        }
        List<Long> idList = idList(p.get("ids"));
        if (idList != null) {
            filters.add(j -> idList.contains(j.id));
        }
        String phrase = trimToNull(p.get("phrase"));
        if (phrase != null) {
            filters.add(j -> j.ju.contains(phrase));
        }

        List<Ju> hits = new ArrayList<>();
        synchronized (this) {
            for (Ju j : file.ju) {
                if (filters.stream().allMatch(f -> f.test(j))) {
                    hits.add(j);
                }
            }
        }
        String[] sort = sortOf(p.get("sort"));
        Comparator<Ju> order;
        if ("bihua_count".equals(sort[0])) {
            order = Comparator.comparingInt((Ju j) -> strokes(j.ju));
        } else if ("clean_content_len".equals(sort[0])) {
            order = Comparator.comparingInt((Ju j) -> cleanLength(j.ju));
        } else {
            order = null;
        }
        if (order != null) {
            if ("desc".equals(sort[1])) {
                order = order.reversed();
            }
            order = order.thenComparing(j -> j.id);
        } else if (idList != null) {
            order = Comparator.comparingInt((Ju j) -> idList.indexOf(j.id));
        } else {
            // Default: sentences holding the text first, then the most liked.
            order = Comparator.comparingInt((Ju j) -> q != null && !j.ju.contains(q) ? 1 : 0)
                    .thenComparing(Comparator.comparingInt((Ju j) -> j.liked_count).reversed())
                    .thenComparing(j -> j.id);
        }
        hits.sort(order);

        int page = intParam(p, "page", 0);
        Integer pageSize = intParam(p, "page_size", null);
        int size = pageSize != null && pageSize > 0 ? pageSize : JU_PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (Ju j : pageOf(hits, page, size)) {
            list.add(juItem(j));
        }
        return ok(searchData(list, hits.size(), page, size));
    }

    private JsonObject juSimilar(Long id, int page) {
        Ju base = id != null ? juById.get(id) : null;
        if (base == null) {
            return fail(404, "没有找到句子 " + id);
        }
        // Similar: shares tags (10 points each) and characters (1 point each distinct one), 20 points
        // at least.
        Set<Integer> baseChars = hanChars(base.ju);
        Map<Long, Integer> score = new HashMap<>();
        List<Ju> hits = new ArrayList<>();
        for (Ju j : file.ju) {
            if (j == base) {
                continue;
            }
            int s = 0;
            for (Long t : j.tag_ids) {
                if (base.tag_ids.contains(t)) {
                    s += 10;
                }
            }
            for (Integer ch : hanChars(j.ju)) {
                if (baseChars.contains(ch)) {
                    s += 1;
                }
            }
            if (s >= 20) {
                score.put(j.id, s);
                hits.add(j);
            }
        }
        hits.sort(Comparator.comparingInt((Ju j) -> -score.get(j.id)).thenComparing(j -> j.id));
        JsonArray list = new JsonArray();
        for (Ju j : pageOf(hits, Math.max(page, 0), SIMILAR_PAGE_SIZE)) {
            list.add(juItem(j));
        }
        return ok(searchData(list, hits.size(), Math.max(page, 0), SIMILAR_PAGE_SIZE));
    }

    private JsonObject juDetail(Long id) {
        Ju j = id != null ? juById.get(id) : null;
        if (j == null) {
            return fail(404, "没有找到句子 " + id);
        }
        JsonObject d = new JsonObject();
        synchronized (this) {
            d.addProperty("id", j.id);
            d.addProperty("ju", j.ju);
            d.addProperty("from_title", j.from_title);
            d.addProperty("from_author", j.from_author);
            d.addProperty("from_book", j.from_book);
            JsonArray tags = new JsonArray();
            for (Long t : j.tag_ids) {
                Tag tag = juTags.get(t);
                if (tag != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("type", tag.type);
                    o.addProperty("name", tag.name);
                    o.addProperty("id", tag.id);
                    tags.add(o);
                }
            }
            d.add("tag_list", tags);
            d.addProperty("liked_count", j.liked_count);
            d.addProperty("disliked_count", j.disliked_count);
        }
        JsonObject data = new JsonObject();
        data.add("ju_detail", d);
        return ok(data);
    }

    private JsonObject juAction(Long id, String action) {
        Ju j = id != null ? juById.get(id) : null;
        if (j == null) {
            return fail(404, "没有找到句子 " + id);
        }
        synchronized (this) {
            if ("like".equals(action)) {
                j.liked_count++;
            } else if ("dislike".equals(action)) {
                j.disliked_count++;
            } else if ("fav".equals(action)) {
                j.fav_count++;
            } else if ("need_to_del".equals(action)) {
                j.need_to_del_count++;
            } else {
                return fail(400, "未知的操作: " + action);
            }
        }
        return ok(new JsonObject());
    }

    private JsonObject juItem(Ju j) {
        JsonObject o = new JsonObject();
        synchronized (this) {
            o.addProperty("id", j.id);
            o.addProperty("ju", j.ju);
            o.addProperty("from_title", j.from_title);
            o.addProperty("from_author", j.from_author);
            o.addProperty("from_book", j.from_book);
            o.add("demo_tags", tagNames(j.tag_ids, juTags));
            o.addProperty("liked_count", j.liked_count);
            o.addProperty("disliked_count", j.disliked_count);
        }
        return o;
    }

    // ------------------------------------------------------------------ zi

    private JsonObject ziSuggest(String q) {
        List<Zi> hits = new ArrayList<>();
        String query = q == null ? "" : q.trim();
        Set<Integer> han = hanChars(query);
        if (!han.isEmpty()) {
            for (Integer ch : han) {
                Zi z = ziByChar.get(new String(Character.toChars(ch)));
                if (z != null) {
                    hits.add(z);
                }
            }
        } else {
            String letters = lettersOf(query);
            if (letters != null) {
                for (Zi z : file.zi) {
                    for (String r : z.readings) {
                        if (pure(r).startsWith(letters)) {
                            hits.add(z);
                            break;
                        }
                    }
                }
                hits.sort(Comparator.comparingInt((Zi z) -> pure(z.readings.get(0)).equals(letters) ? 0 : 1)
                        .thenComparingInt(z -> z.hot ? 0 : 1).thenComparing(z -> z.id));
            }
        }
        JsonArray list = new JsonArray();
        for (Zi z : hits.subList(0, Math.min(20, hits.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("zi", z.zi);
            List<String> py = new ArrayList<>();
            for (String r : z.readings) {
                py.add(marks(r));
            }
            o.addProperty("py", String.join(", ", py));
            List<String> words = new ArrayList<>();
            for (Ci c : file.ci) {
                if (c.ci.contains(z.zi) && words.size() < 6) {
                    words.add(c.ci);
                }
            }
            o.addProperty("ci_str_list", String.join(" ", words));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("suggest_zi_list", list);
        return ok(data);
    }

    private JsonObject ziMultiDetails(String q) {
        JsonObject map = new JsonObject();
        for (Integer ch : hanChars(q == null ? "" : q)) {
            Zi z = ziByChar.get(new String(Character.toChars(ch)));
            if (z != null) {
                map.add(z.zi, ziDetail(z));
            }
        }
        JsonObject data = new JsonObject();
        data.add("zi_map", map);
        return ok(data);
    }

    private JsonObject ziDetail(Zi z) {
        JsonObject d = new JsonObject();
        d.addProperty("zi", z.zi);
        JsonArray pinyinList = new JsonArray();
        JsonArray descList = new JsonArray();
        for (String r : z.readings) {
            JsonObject py = new JsonObject();
            py.addProperty("voice_url", VOICE_BASE + r + ".mp3");
            py.addProperty("py", marks(r));
            pinyinList.add(py);
            List<String> descs = z.descs != null && z.descs.get(r) != null ? z.descs.get(r) : new ArrayList<>();
            JsonObject desc = new JsonObject();
            desc.addProperty("py", marks(r));
            desc.addProperty("desc", String.join("；", descs));
            desc.addProperty("desc_html", descHtml(descs));
            descList.add(desc);
        }
        d.add("pinyin_list", pinyinList);
        d.addProperty("default_pinyin", marks(z.readings.get(0)));
        d.add("desc_list", descList);
        d.addProperty("bu_shou", z.bu_shou);
        d.addProperty("bi_hua_count", z.bi_hua_count == null ? null : String.valueOf(z.bi_hua_count));
        d.addProperty("wu_xing", z.wu_xing);
        d.addProperty("jie_gou", z.jie_gou);
        d.addProperty("hanzi_bihua_orders_cn", z.bihua_orders);
        d.addProperty("zao_zi_fa", z.zao_zi_fa);
        d.add("zu_ci_list", ciCards(c -> c.ci.contains(z.zi)));
        d.add("prefix_zu_ci_list", ciCards(c -> c.ci.startsWith(z.zi)));
        d.add("middle_zu_ci_list", ciCards(c -> {
            int i = c.ci.indexOf(z.zi, 1);
            return i > 0 && i + z.zi.length() < c.ci.length();
        }));
        d.add("suffix_zu_ci_list", ciCards(c -> c.ci.endsWith(z.zi)));
        d.add("jyc_list", ziCards(z, o -> o.jyc));
        d.add("fyc_list", ziCards(z, o -> o.fyc));
        d.addProperty("bk_url", z.bk_url);
        return d;
    }

    private JsonArray ciCards(Predicate<Ci> test) {
        JsonArray cards = new JsonArray();
        for (Ci c : filterCi(test)) {
            cards.add(ciCard(c));
        }
        return cards;
    }

    /** Characters the character lists under the relation, and those that list it. */
    private JsonArray ziCards(Zi z, Function<Zi, List<String>> relation) {
        Set<String> chars = new LinkedHashSet<>();
        if (relation.apply(z) != null) {
            chars.addAll(relation.apply(z));
        }
        for (Zi o : file.zi) {
            if (relation.apply(o) != null && relation.apply(o).contains(z.zi)) {
                chars.add(o.zi);
            }
        }
        chars.remove(z.zi);
        JsonArray cards = new JsonArray();
        for (String ch : chars) {
            Zi o = ziByChar.get(ch);
            JsonObject card = new JsonObject();
            card.addProperty("ci", ch);
            card.addProperty("py", o != null ? marks(o.readings.get(0)) : null);
            card.addProperty("id", o != null ? o.id : null);
            cards.add(card);
        }
        return cards;
    }

    // ------------------------------------------------------------------ helpers

    private static Tag tag(Long id, String type, String name, String value) {
        Tag t = new Tag();
        t.id = id;
        t.type = type;
        t.name = name;
        t.value = value;
        return t;
    }

    private static Group group(String type, String title, String subName, int columns, List<Tag> tags) {
        Sub s = new Sub();
        s.cat_name = subName;
        s.cat_group_type = type;
        s.sub_type = type;
        s.app_column_count = columns;
        s.app_expanded = true;
        s.children = tags;
        Group g = new Group();
        g.cat_group_type = type;
        g.title = title;
        g.show_title = true;
        g.cat_sub_list = new ArrayList<>(List.of(s));
        return g;
    }

    private JsonArray tagNames(List<Long> ids, Map<Long, Tag> tags) {
        JsonArray names = new JsonArray();
        if (ids != null) {
            for (Long id : ids) {
                Tag t = tags.get(id);
                if (t != null) {
                    names.add(t.name);
                }
            }
        }
        return names;
    }

    private JsonArray tagList(List<Long> ids, Map<Long, Tag> tags) {
        JsonArray list = new JsonArray();
        if (ids != null) {
            for (Long id : ids) {
                Tag t = tags.get(id);
                if (t != null) {
                    list.add(gson.toJsonTree(t));
                }
            }
        }
        return list;
    }

    /** The positive ids of a comma list, grouped by the sub-list they belong to. */
    private static List<List<Long>> tagGroups(String cats, Map<Long, Integer> tagSub) {
        Map<Integer, List<Long>> bySub = new LinkedHashMap<>();
        List<Long> ids = idList(cats);
        if (ids != null) {
            for (Long id : ids) {
                if (id > 0) {
                    Integer sub = tagSub.get(id);
                    bySub.computeIfAbsent(sub == null ? -1 : sub, k -> new ArrayList<>()).add(id);
                }
            }
        }
        return new ArrayList<>(bySub.values());
    }

    private static boolean matchesGroups(List<Long> itemTags, List<List<Long>> groups) {
        for (List<Long> group : groups) {
            boolean any = false;
            for (Long id : group) {
                if (itemTags != null && itemTags.contains(id)) {
                    any = true;
                    break;
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static List<Long> idList(String csv) {
        String s = trimToNull(csv);
        if (s == null) {
            return null;
        }
        List<Long> ids = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                ids.add(Long.parseLong(part.trim()));
            }
        }
        return ids;
    }

    /** "field-order" to {field, order}; order defaults to desc as the app's does. */
    private static String[] sortOf(String sort) {
        String s = trimToNull(sort);
        if (s == null) {
            return new String[]{"default", "desc"};
        }
        int dash = s.lastIndexOf('-');
        if (dash < 0) {
            return new String[]{s, "desc"};
        }
        return new String[]{s.substring(0, dash), s.substring(dash + 1).toLowerCase(Locale.ROOT)};
    }

    private static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = Math.max(page, 0) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject searchData(JsonArray list, int total, int page, int size) {
        JsonObject data = new JsonObject();
        data.addProperty("sr_total", total);
        data.add("sr_list", list);
        data.addProperty("sr_has_more", (long) (Math.max(page, 0) + 1) * size < total);
        return data;
    }

    private static Long longParam(Map<String, String> p, String key) {
        String v = trimToNull(p.get(key));
        return v == null || "null".equals(v) ? null : Long.valueOf(v);
    }

    private static Integer intParam(Map<String, String> p, String key, Integer def) {
        String v = trimToNull(p.get(key));
        return v == null || "null".equals(v) ? def : Integer.valueOf(v);
    }

    private static String trimToNull(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        return t.isEmpty() ? null : t;
    }

    private static boolean contains(String field, String q) {
        return field != null && field.contains(q);
    }

    /** The query as lower-case pinyin letters without spaces, or null if it holds anything else. */
    private static String lettersOf(String q) {
        String s = q.toLowerCase(Locale.ROOT).replaceAll("\\s+", "");
        return s.matches("[a-z]+") ? s : null;
    }

    private static String pure(String pinyinEn) {
        return pinyinEn.replaceAll("[0-9]", "");
    }

    private static String pureJoined(Ci c) {
        return pure(c.pinyin_en).replace(" ", "");
    }

    private static String initials(Ci c) {
        StringBuilder s = new StringBuilder();
        for (String syllable : c.pinyin_en.split(" ")) {
            s.append(syllable.charAt(0));
        }
        return s.toString();
    }

    private int strokes(String text) {
        int sum = 0;
        for (Integer ch : text.codePoints().boxed().toArray(Integer[]::new)) {
            Zi z = ziByChar.get(new String(Character.toChars(ch)));
            if (z != null && z.bi_hua_count != null) {
                sum += z.bi_hua_count;
            }
        }
        return sum;
    }

    /** Characters of a sentence without its punctuation. */
    static int cleanLength(String text) {
        return (int) text.codePoints().filter(Character::isLetterOrDigit).count();
    }

    private static Set<Integer> hanChars(String text) {
        Set<Integer> out = new LinkedHashSet<>();
        text.codePoints().filter(ch -> Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN)
                .forEach(out::add);
        return out;
    }

    private static String descHtml(List<String> descs) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < descs.size(); i++) {
            html.append("<p>").append(i + 1).append(". ").append(escape(descs.get(i))).append("</p>");
        }
        return html.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** "gao1 xing4" to "gāo xìng". */
    static String marksOf(String pinyinEn) {
        List<String> out = new ArrayList<>();
        for (String syllable : pinyinEn.split(" ")) {
            out.add(marks(syllable));
        }
        return String.join(" ", out);
    }

    private static final String VOWELS = "aeiouü";
    private static final String[] MARKED = {"āáǎà", "ēéěè", "īíǐì", "ōóǒò", "ūúǔù", "ǖǘǚǜ"};

    /** One syllable with a tone number ("xing4", "lv4", "de5") to tone marks ("xìng", "lǜ", "de"). */
    static String marks(String syllable) {
        String s = syllable.replace("u:", "ü").replace('v', 'ü');
        char last = s.isEmpty() ? ' ' : s.charAt(s.length() - 1);
        if (last < '0' || last > '9') {
            return s;
        }
        int tone = last - '0';
        s = s.substring(0, s.length() - 1);
        if (tone < 1 || tone > 4) {
            return s;
        }
        int at;
        if (s.indexOf('a') >= 0) {
            at = s.indexOf('a');
        } else if (s.indexOf('e') >= 0) {
            at = s.indexOf('e');
        } else if (s.contains("ou")) {
            at = s.indexOf('o');
        } else {
            at = -1;
            for (int i = s.length() - 1; i >= 0; i--) {
                if (VOWELS.indexOf(s.charAt(i)) >= 0) {
                    at = i;
                    break;
                }
            }
        }
        if (at < 0) {
            return s;
        }
        char marked = MARKED[VOWELS.indexOf(s.charAt(at))].charAt(tone - 1);
        return s.substring(0, at) + marked + s.substring(at + 1);
    }
}
