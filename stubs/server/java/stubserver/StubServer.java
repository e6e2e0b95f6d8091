/*
 * Stand-in for the app's HTTP server (the /appapi/<name>.asp form API, the getUpload.asp upload,
 * /appdata/getproductcontent.asp, the logistics page and the image files it hands out URLs for).
 * An in-memory store seeded from stubs/server/seed.json, on 127.0.0.1:80. The caller of a request
 * is the user of the last successful login or registration.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.codehaus.jackson.map.ObjectMapper;

public final class StubServer {
    public static final String HOST = "http://www.app-server.example";
    static final ObjectMapper J = new ObjectMapper();
    static HttpServer http;
    static Map<String, List<Map<String, Object>>> db;
    static Map<String, String> marks, sms;
    static Map<String, byte[]> files;
    static String me;
    static int seq;
    static boolean hooked;
    static final Random RND = new Random();

    /** Starts the shared server once (later calls do nothing); it stops with the JVM or on stop(). */
    public static synchronized void start() throws Exception {
        if (http != null) return;
        if (db == null) reset();
        // On the address that stubs/hosts gives the app's host names (127.0.0.1 unless a run maps them elsewhere).
        http = HttpServer.create(new InetSocketAddress(java.net.InetAddress.getByName("www.app-server.example"), Integer.getInteger("stubserver.port", 80)), 0);
        http.createContext("/", StubServer::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        if (!hooked) Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
        hooked = true;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Drops everything stored and loads the seed again; nobody is logged in. */
    @SuppressWarnings("unchecked")
    public static synchronized void reset() throws Exception {
        File f = new File(System.getProperty("stubserver.seed", "stubs/server/seed.json"));
        db = J.readValue(f, LinkedHashMap.class);
        marks = new LinkedHashMap<>(); sms = new HashMap<>(); files = new HashMap<>(); me = null; seq = 1000;
        for (Object o : t("marks")) marks.put(s(o), String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** The last code sms.asp made for a phone (no SMS is sent). */
    public static synchronized String smsCode(String phone) { return sms.get(phone); }

    /** A copy of one table's rows, and whether a user holds a mark (a like, a join, a follow), for runs that check what was stored. */
    public static synchronized List<Map<String, Object>> rows(String table) { return new ArrayList<>(t(table)); }
    public static synchronized boolean marked(String kind, Object id, Object user) { return on(kind, id, user); }
    public static synchronized boolean marked(String key) { return marks.containsKey(key); }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on " + http.getAddress());
    }

    // ---------------------------------------------------------------- transport

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] out; String type = "application/json; charset=UTF-8"; int code = 200;
            if (ct != null && ct.startsWith("multipart/")) p.putAll(multipart(body, ct));
            else p.putAll(form(new String(body, StandardCharsets.ISO_8859_1)));
            if (path.startsWith("/appapi/") && path.endsWith(".asp")) {
                String r;
                synchronized (StubServer.class) {
                    try { r = api(path.substring(8, path.length() - 4), p); } catch (Exception e) { r = no("参数错误"); }
                }
                out = r.getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/appdata/getproductcontent.asp")) {
                Map<String, Object> pr = get("products", p.get("productid"));
                out = ("<html><body>" + (pr == null ? "" : s(pr.get("content"))) + "</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            } else if (path.equals("/logistics.asp")) {
                StringBuilder b = new StringBuilder("<html><body><h3>" + p.get("code") + "</h3><table>");
                for (Object o : t("logistics")) if (s(((Map<?, ?>) o).get("code")).equals(p.get("code")))
                    b.append("<tr><td>").append(((Map<?, ?>) o).get("time")).append("</td><td>").append(((Map<?, ?>) o).get("text")).append("</td></tr>");
                out = b.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=UTF-8";
            } else if (files.containsKey(path)) {
                out = files.get(path); type = "image/jpeg";
            } else if (path.endsWith(".png") || path.endsWith(".jpg")) {
                out = png(path); type = "image/png";
            } else {
                out = "not found".getBytes(); code = 404; type = "text/plain";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static Map<String, String> form(String s) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (s != null) for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    /** Text parts as params; a file part is kept and its URL is put under "fileUrl". */
    static Map<String, String> multipart(byte[] body, String ct) {
        Map<String, String> m = new HashMap<>();
        String all = new String(body, StandardCharsets.ISO_8859_1), b = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : all.split(java.util.regex.Pattern.quote(b))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                String path = "/upload/" + (++seq) + ".jpg";
                files.put(path, val.getBytes(StandardCharsets.ISO_8859_1));
                m.put("fileUrl", HOST + path);
            } else m.put(name, new String(val.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A small placeholder picture, coloured after its name. */
    static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int c = Color.HSBtoRGB((name.hashCode() & 255) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 32; y++) img.setRGB(x, y, c);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- store

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] instanceof Integer || kv[i + 1] instanceof Long ? String.valueOf(kv[i + 1]) : kv[i + 1]);
        return m;
    }

    static String s(Object o) { return o == null ? "" : String.valueOf(o); }

    static int n(Object o, int d) { try { return Integer.parseInt(s(o).trim()); } catch (Exception e) { return d; } }

    static String now() { return String.valueOf(System.currentTimeMillis() / 1000); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> t(String name) { return (List<Map<String, Object>>) (List<?>) db.computeIfAbsent(name, k -> new ArrayList<>()); }

    static Map<String, Object> get(String table, Object id) {
        for (Map<String, Object> r : t(table)) if (s(r.get("id")).equals(s(id))) return r;
        return null;
    }

    static List<Map<String, Object>> where(String table, String k, Object v) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : t(table)) if (s(r.get(k)).equals(s(v))) l.add(r);
        return l;
    }

    static Map<String, Object> add(String table, Map<String, Object> r) {
        r.put("id", String.valueOf(++seq));
        r.putIfAbsent("userId", me);
        r.putIfAbsent("date", now());
        t(table).add(r);
        return r;
    }

    /** Newest first. */
    static <T> List<T> rev(List<T> l) { List<T> r = new ArrayList<>(l); Collections.reverse(r); return r; }

    static <T> List<T> page(List<T> l, Map<String, String> p) {
        int size = n(p.get("pageSize"), 10), from = (Math.max(1, n(p.get("page"), 1)) - 1) * size;
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static String allPage(List<?> l, Map<String, String> p) { return String.valueOf((l.size() + n(p.get("pageSize"), 10) - 1) / n(p.get("pageSize"), 10)); }

    static boolean on(String kind, Object id, Object user) { return marks.containsKey(kind + "|" + id + "|" + user); }

    static String f(String kind, Object id) { return on(kind, id, me) ? "1" : "0"; }

    /** Flips a mark of the caller: "ok" when now on, "cancel" when now off. */
    static String flip(String kind, Object id) {
        String k = kind + "|" + id + "|" + me;
        if (marks.remove(k) != null) return "cancel";
        marks.put(k, now());
        return "ok";
    }

    static int cnt(String kind, Object id) {
        int c = 0;
        for (String k : marks.keySet()) if (k.startsWith(kind + "|" + id + "|")) c++;
        return c;
    }

    /** Ids (middle parts) of the user's marks of a kind, newest first. */
    static List<String> marked(String kind, Object user) {
        List<String> l = new ArrayList<>();
        for (String k : marks.keySet()) { String[] a = k.split("\\|"); if (a[0].equals(kind) && a[2].equals(s(user))) l.add(0, a[1]); }
        return l;
    }

    /** Users who marked an id, newest first. */
    static List<String> markers(String kind, Object id) {
        List<String> l = new ArrayList<>();
        for (String k : marks.keySet()) { String[] a = k.split("\\|"); if (a[0].equals(kind) && a[1].equals(s(id))) l.add(0, a[2]); }
        return l;
    }

    static void move(int type, Object targetId) { add("moves", m("type", type, "targetId", s(targetId))); }

    static void notify(Object user, String content, String type, Object target) {
        if (!s(user).equals(me)) add("notices", m("userId", s(user), "from", me, "content", content, "targetType", type, "targetid", s(target), "isRead", "0"));
    }

    static void cost(Object user, int value, String type) {
        Map<String, Object> u = get("users", user);
        u.put("tasteValue", String.valueOf(n(u.get("tasteValue"), 0) + value));
        add("costs", m("userId", s(user), "tasteValue", (value > 0 ? "+" : "") + value, "tasteValueType", type));
    }

    static String img(String name) { return name.startsWith("http") || name.isEmpty() ? name : HOST + "/img/" + name + ".png"; }

    static String out(Object o) { try { return J.writeValueAsString(o); } catch (Exception e) { throw new RuntimeException(e); } }

    static String ok(Object data) { return out(m("result", "succ", "resultDesc", "成功", "data", data)); }

    static String no(String desc) { return out(m("result", "fail", "resultDesc", desc, "data", "")); }

    static List<String> split(String s, String by) { return s == null || s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(java.util.regex.Pattern.quote(by), -1))); }

    // ---------------------------------------------------------------- views

    static Map<String, Object> user(Object id) { Map<String, Object> u = get("users", id); return u == null ? m("id", s(id), "userName", "", "icon", "") : u; }

    static String name(Object id) { return s(user(id).get("userName")); }

    static String icon(Object id) { return img(s(user(id).get("icon"))); }

    /** The caller's LoginBean; loginType "0" = a registered account ("1" is sent only for an unknown one); qq/sina/mobileType "0" = bound. */
    static Map<String, Object> login(Map<String, Object> u) {
        Map<String, Object> d = m("userID", u.get("id"), "userName", u.get("userName"), "userImage", img(s(u.get("icon"))), "loginType", "0",
                "tasteValue", s(u.get("tasteValue")), "qqType", u.get("qq") == null ? "1" : "0", "sinaType", u.get("weibo") == null ? "1" : "0",
                "mobileType", u.get("phone") == null ? "1" : "0", "addressId", "");
        for (String k : new String[] {"home", "home0", "nowHome", "nowHome0", "sexType", "professional", "birthday"}) d.put(k, s(u.get(k)));
        for (Map<String, Object> a : where("addresses", "userId", u.get("id"))) if ("1".equals(a.get("isDefault"))) d.put("addressId", a.get("id"));
        return d;
    }

    static int menuCount(Object user) { int c = 0; for (Map<String, Object> r : where("menus", "userId", user)) if (!"1".equals(r.get("isDraft"))) c++; return c; }

    static Map<String, Object> people(Object id) {
        return m("peopleID", s(id), "peopleId", s(id), "peopleIcon", icon(id), "peopleName", name(id), "userId", s(id), "userName", name(id), "userIcon", icon(id),
                "isAttention", f("follow", id), "peopleMenuNum", menuCount(id), "peopleFansNum", markers("follow", id).size());
    }

    static List<Map<String, Object>> menus() { List<Map<String, Object>> l = new ArrayList<>(); for (Map<String, Object> r : rev(t("menus"))) if (!"1".equals(r.get("isDraft"))) l.add(r); return l; }

    static int makeNum(Object menu) { return where("works", "menuId", menu).size(); }

    static String materials(Map<String, Object> r) {
        StringBuilder b = new StringBuilder();
        for (Object o : (List<?>) r.get("materials")) b.append(b.length() == 0 ? "" : "、").append(((Map<?, ?>) o).get("materialName"));
        return b.toString();
    }

    static Map<String, Object> sel(Map<String, Object> r) {
        return m("menuId", r.get("id"), "menuTitle", r.get("name"), "menuPic", img(s(r.get("pic"))), "menuMaterial", materials(r), "menuTimer", s(r.get("timer")),
                "collectNum", cnt("collectMenu", r.get("id")), "makeNum", makeNum(r.get("id")), "userName", name(r.get("userId")), "isCollect", f("collectMenu", r.get("id")));
    }

    static Map<String, Object> recipe(Map<String, Object> r) {
        Object id = r.get("id");
        List<Object> steps = new ArrayList<>(), works = new ArrayList<>();
        for (Object o : (List<?>) r.get("steps")) { Map<?, ?> st = (Map<?, ?>) o; steps.add(m("stepPic", img(s(st.get("stepPic"))), "stepState", st.get("stepState"), "stepTime", s(st.get("stepTime")))); }
        for (Map<String, Object> w : rev(where("works", "menuId", id))) works.add(m("menuId", w.get("id"), "menuState", w.get("state"), "menuDate", w.get("date"), "menuAuthorName", name(w.get("userId")), "menuPic", img(s(w.get("pic")))));
        Map<String, Object> c = get("kitchen", r.get("cooker")), a = get("kitchen", r.get("appliance"));
        return m("menuId", id, "menuTimer", s(r.get("timer")), "menuDate", r.get("date"), "menuName", r.get("name"), "menuPic", img(s(r.get("pic"))),
                "menuAuthorName", name(r.get("userId")), "menuAuthorIcon", icon(r.get("userId")), "menuAuthorId", r.get("userId"), "menuState", s(r.get("state")),
                "menuPeopleNum", s(r.get("peopleNum")), "menuTips", s(r.get("tips")), "cooker", s(r.get("cooker")), "appliance", s(r.get("appliance")),
                "menuCooker", s(r.get("cooker")), "menuAppliance", s(r.get("appliance")), "cookerBrand", s(r.get("cookerbrand")), "applianceBrand", s(r.get("appliancebrand")),
                "cookerName", c == null ? "" : c.get("cooker"), "applianceName", a == null ? "" : a.get("cooker"), "menuCookerName", c == null ? "" : c.get("cooker"),
                "menuApplianceName", a == null ? "" : a.get("cooker"), "menuCommentNum", where("comments", "menuId", id).size(), "isDraft", s(r.get("isDraft")),
                "isCollect", f("collectMenu", id), "isPraies", f("praiseMenu", id), "isPraise", f("praiseMenu", id), "praiseNum", cnt("praiseMenu", id),
                "collectNum", cnt("collectMenu", id), "menuMaterial", r.get("materials"), "menuStep", steps, "menuWorks", works);
    }

    static Map<String, Object> eatList(Map<String, Object> r) {
        List<?> ms = (List<?>) r.get("menus");
        Map<String, Object> first = ms.isEmpty() ? null : get("menus", ms.get(ms.size() - 1));
        return m("id", r.get("id"), "pic", first == null ? "" : img(s(first.get("pic"))), "title", r.get("title"), "time", r.get("date"), "seeNum", n(r.get("see"), 0),
                "collectNum", cnt("collectEat", r.get("id")), "praiseNum", cnt("praiseEat", r.get("id")), "content", s(r.get("content")), "userid", r.get("userId"),
                "userId", r.get("userId"), "userIcon", icon(r.get("userId")), "userName", name(r.get("userId")), "menuNum", ms.size(),
                "isCollect", f("collectEat", r.get("id")), "isPraise", f("praiseEat", r.get("id")));
    }

    static Map<String, Object> works(Map<String, Object> w) {
        Object id = w.get("id"); Map<String, Object> menu = get("menus", w.get("menuId"));
        return m("worksId", id, "worksPic", img(s(w.get("pic"))), "worksAuthorId", w.get("userId"), "worksAuthorName", name(w.get("userId")), "worksAuthorIcon", icon(w.get("userId")),
                "worksDate", w.get("date"), "worksState", s(w.get("state")), "isPraise", f("praiseWorks", id), "worksIsPraise", f("praiseWorks", id),
                "praiseNum", cnt("praiseWorks", id), "worksPraiseNum", cnt("praiseWorks", id), "menuId", s(w.get("menuId")),
                "menuTitle", menu == null ? s(w.get("menuTitle")) : menu.get("name"), "cp_name", menu == null ? s(w.get("menuTitle")) : menu.get("name"),
                "worksStatus", s(w.get("state")), "worksContent", s(w.get("state")));
    }

    static int answers(Object lab) { return where("answers", "labId", lab).size(); }

    static Map<String, Object> lab(Map<String, Object> r) {
        Object id = r.get("id"), u = r.get("userId");
        return m("labId", id, "labTitle", r.get("title"), "labContent", shown(r.get("content"), true), "labCommentDetails", shown(r.get("content"), false), "userid", u, "username", name(u),
                "touxiang", icon(u), "commentNum", answers(id), "praiseNum", cnt("praiseLab", id), "collectNum", cnt("collectLab", id), "labcollectNum", cnt("collectLab", id),
                "isPraies", f("praiseLab", id), "isPraise", f("praiseLab", id), "isCollect", f("collectLab", id), "labDate", r.get("date"), "authorId", u,
                "authorName", name(u), "authorIcon", icon(u), "pic", urls(r.get("content")).isEmpty() ? "" : ((Map<?, ?>) urls(r.get("content")).get(0)).get("url"), "isGetIntegral", s(r.get("isGetIntegral")), "labImg", urls(r.get("content")), "labType", s(r.get("type")));
    }

    /** The pictures the app put into a text as <img src="..."/>, emoji left out. */
    static List<Object> urls(Object html) {
        List<Object> l = new ArrayList<>();
        java.util.regex.Matcher x = java.util.regex.Pattern.compile("<img src=\"([^\"]*)\"").matcher(s(html));
        while (x.find()) if (!x.group(1).startsWith("/ueditor/")) l.add(m("url", x.group(1)));
        return l;
    }

    /** Posted HTML as the app shows it: entities undone, emoji as [emoji_…], pictures as the markers {[0]}, {[1]}… (or left out). */
    static String shown(Object html, boolean pics) {
        java.util.regex.Matcher x = java.util.regex.Pattern.compile("<img src=\"[^\"]*\"[^>]*>").matcher(s(html).replaceAll("<img src=\"/ueditor/[^\"]*/(emoji_[0-9a-f]{5})\\.png\"[^>]*>", "[$1]"));
        StringBuffer b = new StringBuffer();
        for (int i = 0; x.find(); i++) x.appendReplacement(b, pics ? "{[" + i + "]}" : "");
        return x.appendTail(b).toString().replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", " ");
    }

    static Map<String, Object> answer(Map<String, Object> a) {
        Object id = a.get("id"), u = a.get("userId"); Map<String, Object> lab = get("labs", a.get("labId"));
        return m("commentId", id, "userId", u, "userid", u, "userName", name(u), "username", name(u), "userIcon", icon(u), "touxiang", icon(u),
                "userCommentDatils", shown(a.get("content"), true), "commentText", shown(a.get("content"), false), "userCommenturl", urls(a.get("content")), "commentDate", a.get("date"),
                "praiseNum", cnt("praiseAnswer", id), "commentNum", where("replies", "commentId", id).size(), "collectNum", cnt("collectAnswer", id),
                "isPraise", f("praiseAnswer", id), "isCollect", f("collectAnswer", id), "isGetIntegral", "0", "labId", a.get("labId"),
                "labTitle", lab == null ? "" : lab.get("title"), "labDate", a.get("date"));
    }

    static Map<String, Object> campaign(Map<String, Object> c) {
        Object id = c.get("id");
        long end = n(c.get("endDate"), 0), start = n(c.get("startDate"), 0), nowS = System.currentTimeMillis() / 1000;
        return m("activityId", id, "activityTitle", c.get("title"), "activityPicType", s(c.get("type")), "activityDuration", ((end - start) / 86400 + 1) + "天",
                "activityDayToEnd", String.valueOf(Math.max(0, (end - nowS) / 86400)), "activityAddress", s(c.get("address")), "activityPicUrl", img(s(c.get("pic"))),
                "activityTag", s(c.get("tag")), "activityPraiseNum", cnt("praiseCampaign", id), "activityJoinNum", cnt("join", id), "isCheck", s(c.get("isCheck")));
    }

    static List<Object> picRows(List<Map<String, Object>> pics) {
        List<Object> rows = new ArrayList<>();
        // One picture an entry: the app reads only the unnumbered id and url of each.
        for (Map<String, Object> pic : pics) rows.add(m("activityPicId", pic.get("id"), "activityPicUrl", img(s(pic.get("url")))));
        return rows;
    }

    static Map<String, Object> picComment(Map<String, Object> c) {
        return m("discussID", c.get("id"), "peopleId", c.get("userId"), "peopleName", name(c.get("userId")), "peopleIcon", icon(c.get("userId")),
                "toPeopleId", s(c.get("toId")), "toPeopleName", s(c.get("toId")).isEmpty() ? "" : name(c.get("toId")), "content", c.get("content"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> specs(Map<String, Object> pr, String selection) {
        List<String> sel = split(selection, ",");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<?>) pr.get("specs")) {
            Map<String, Object> sp = (Map<String, Object>) o; List<Object> list = new ArrayList<>();
            for (Object c : (List<?>) sp.get("list")) list.add(m("id", ((Map<?, ?>) c).get("id"), "name", ((Map<?, ?>) c).get("name"), "type", sel.contains(s(((Map<?, ?>) c).get("id"))) ? "1" : "0"));
            out.add(m("name", sp.get("name"), "list", list));
        }
        return out;
    }

    static String specText(Map<String, Object> pr, String ids) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> sp : specs(pr, ids)) for (Object c : (List<?>) sp.get("list")) if ("1".equals(((Map<?, ?>) c).get("type"))) b.append(b.length() == 0 ? "" : ",").append(((Map<?, ?>) c).get("name"));
        return b.toString();
    }

    static Map<String, Object> orderLine(Map<String, Object> o, Map<?, ?> it) {
        Map<String, Object> pr = get("products", it.get("productId"));
        return m("orderId", o.get("id"), "productListId", it.get("productListId"), "productId", it.get("productId"), "productPic", img(s(pr.get("pic"))),
                "productName", pr.get("title"), "productTitle", pr.get("title"), "productSpecification", it.get("spec"), "productSpecify", it.get("spec"),
                "productNum", it.get("num"), "tasteValue", it.get("tasteValue"), "productTasteValue", it.get("tasteValue"), "practicalTasteValue", it.get("tasteValue"),
                "productLastNum", s(pr.get("stock")), "stateType", o.get("state"), "postageCode", s(o.get("postageCode")), "postageName", s(o.get("postageName")),
                "isReview", s(it.get("isReview")).isEmpty() ? "0" : it.get("isReview"), "isFeedback", s(it.get("isFeedback")).isEmpty() ? "-1" : it.get("isFeedback"));
    }

    static Map<String, Object> move(Map<String, Object> mv) {
        int type = n(mv.get("type"), 0); Object tid = mv.get("targetId"), u = mv.get("userId");
        Map<String, Object> d = m("movementUserId", u, "movementUserName", name(u), "movementUserIcon", icon(u), "movementTarget", type, "movementTargetId", tid,
                "movementTime", mv.get("date"), "movementTargetname", "", "movementTargetPic", "", "movementTargetContent", "", "movementSeeNum", "", "movementMakeNum", "0",
                "movementCollectNum", "0", "movementPraiseNum", "0", "movementCommentNum", "0", "movementIsPraise", "0", "movementIsCollect", "0");
        Map<String, Object> r;
        if (type <= 2 && (r = get("menus", tid)) != null) d.putAll(m("movementTargetname", r.get("name"), "movementTargetPic", img(s(r.get("pic"))), "movementTargetContent", s(r.get("state")),
                "movementMakeNum", makeNum(tid), "movementCollectNum", cnt("collectMenu", tid), "movementPraiseNum", cnt("praiseMenu", tid), "movementCommentNum", where("comments", "menuId", tid).size(),
                "movementIsPraise", f("praiseMenu", tid), "movementIsCollect", f("collectMenu", tid)));
        else if (type == 3 && (r = get("works", tid)) != null) d.putAll(m("movementTargetname", works(r).get("menuTitle"), "movementTargetPic", img(s(r.get("pic"))),
                "movementTargetContent", s(r.get("state")), "movementPraiseNum", cnt("praiseWorks", tid), "movementIsPraise", f("praiseWorks", tid)));
        else if (type <= 6 && type >= 4 && (r = get("labs", tid)) != null) d.putAll(m("movementTargetname", r.get("title"), "movementTargetContent", r.get("content"),
                "movementCollectNum", cnt("collectLab", tid), "movementPraiseNum", cnt("praiseLab", tid), "movementCommentNum", answers(tid),
                "movementIsPraise", f("praiseLab", tid), "movementIsCollect", f("collectLab", tid)));
        else if (type == 7) d.putAll(m("movementTargetname", name(tid), "movementTargetPic", icon(tid)));
        else if ((r = get("campaigns", tid)) != null) d.putAll(m("movementTargetname", r.get("title"), "movementTargetPic", img(s(r.get("pic"))), "movementTargetContent", s(r.get("intro")),
                "movementPraiseNum", cnt("praiseCampaign", tid), "movementIsPraise", f("praiseCampaign", tid)));
        return d;
    }

    // ---------------------------------------------------------------- endpoints

    static final Set<String> OPEN = new HashSet<>(Arrays.asList("agentLogin", "regUser", "sms", "verifyPhone", "setPass", "homePage", "getMenuDetails",
            "searchByKeys", "searchByName", "searchByMaterial", "searchBytag", "searchByMoreTag", "isMaterial", "hotSearch", "materialClassify", "themeClassify",
            "getcooker", "getAppliance", "getMenuCommentList", "getEatListDetails", "getEatListDetailsMenuList", "getWorksList", "getWorksDetails",
            "getWorkspraise", "getLabList", "getLabDetails", "getMoreComment", "getCommentReplyList", "getActivityList", "getActivityDetails", "getActivityPicList",
            "getActivityPicDetails", "getActivityPicPraiseList", "getActivityPicComment", "getproductlist", "getProductDetails", "getProductSpecification",
            "selectProductSpecification", "getProductReview", "getShopCar", "post", "getlotteryCover", "getlotteryList", "getlotteryDetails", "getlotterywiners",
            "getRecommendList", "statisticsRecommend", "getMaterialPic", "getTargetCollect", "getUserInfo", "getMyAttention", "getMyFans", "searchPeople", "hotSearchPeople", "getUserDynamic", "getMessageNum"));

    @SuppressWarnings("unchecked")
    static String api(String ep, Map<String, String> p) throws Exception {
        if (me != null && get("users", me) == null) me = null;
        if (me == null && !OPEN.contains(ep)) return no("请先登录");
        Map<String, Object> u = me == null ? null : get("users", me), r;
        String id;
        List<Object> l = new ArrayList<>();
        switch (ep) {
        // ---- account
        case "agentLogin": {
            String type = s(p.get("type")), key = type.equals("2") ? "phone" : type.equals("3") ? "email" : type.equals("0") ? "qq" : "weibo";
            List<Map<String, Object>> found = where("users", key, p.get("id"));
            // An account not stored answers loginType "1" (not registered): the app then says so, or registers a QQ/Weibo account.
            if (p.get("id") == null || p.get("id").isEmpty() || found.isEmpty())
                return out(m("result", "succ", "resultDesc", type.equals("3") ? "该邮箱还未注册" : type.equals("2") ? "该手机号未注册" : "该账号未注册", "data", m("loginType", "1")));
            r = found.get(0);
            if ((type.equals("2") || type.equals("3")) && !s(r.get("password")).equals(p.get("passWord"))) return no("密码错误");
            me = s(r.get("id"));
            return ok(login(r));
        }
        case "regUser": {
            String three = s(p.get("three")), key = three.equals("mobile") ? "mobile" : three.equals("qq") ? "qqpid" : "weibopid", field = three.equals("mobile") ? "phone" : three;
            if (s(p.get(key)).isEmpty()) return no("参数不全");
            if (!where("users", field, p.get(key)).isEmpty()) return no(three.equals("mobile") ? "该手机号已注册" : "该账号已注册");
            r = add("users", m(field, p.get(key), "password", p.get("password"), "userName", p.containsKey("userName") ? p.get("userName") : "用户" + p.get(key),
                    "icon", s(p.get("tx")), "sexType", s(p.get("sex")), "tasteValue", "0"));
            r.put("userId", r.get("id"));
            me = s(r.get("id"));
            // A QQ/Weibo registration answers the platform's id: the app logs in with it next.
            return ok(three.equals("mobile") ? login(r) : m("userID", p.get(key)));
        }
        case "sms": {
            String phone = s(p.get("mobile"));
            boolean known = !where("users", "phone", phone).isEmpty();
            if (phone.isEmpty()) return out(m("code", "1"));
            if ("-1".equals(p.get("userId")) ? !known : known) return out(m("code", known ? "99" : "96"));
            sms.put(phone, String.valueOf(100000 + RND.nextInt(900000)));
            return out(m("code", "0"));
        }
        case "verifyPhone":
            return p.get("code") != null && p.get("code").equals(sms.get(p.get("mobile"))) ? ok(m()) : no("验证码错误");
        case "setPass":
            if (where("users", "phone", p.get("mobile")).isEmpty()) return no("该手机号未注册");
            where("users", "phone", p.get("mobile")).get(0).put("password", p.get("password"));
            return ok(m());
        case "changePass":
            if (!s(u.get("password")).equals(p.get("passwordold"))) return no("原密码错误");
            u.put("password", p.get("passwordnew"));
            return ok(m("type", "ok"));
        case "bindingMobile":
            if (!where("users", "phone", p.get("mobile")).isEmpty()) return no("该手机号已绑定");
            u.put("phone", p.get("mobile")); u.put("password", p.get("password"));
            return ok(m());
        case "agent": {
            String key = "0".equals(p.get("type")) ? "qq" : "weibo";
            if (!where("users", key, p.get("id")).isEmpty()) return no("该账号已绑定");
            u.put(key, p.get("id"));
            return ok(m());
        }
        case "removeAgent":
            if (u.get("phone") == null && u.get("email") == null) return no("请先绑定手机");
            u.remove("0".equals(p.get("agentType")) ? "qq" : "weibo");
            return ok(m());
        // ---- users
        case "getUserInfo": {
            id = s(p.get("friendId")); r = get("users", id);
            if (r == null) return no("用户不存在");
            return ok(m("friendIcon", icon(id), "friendName", r.get("userName"), "friendSexType", s(r.get("sexType")), "friendTasteValue", s(r.get("tasteValue")),
                    "friendHome", s(r.get("home")), "friendHome0", s(r.get("home0")), "friendNowHome", s(r.get("nowHome")), "friendNowHome0", s(r.get("nowHome0")),
                    "friendProfessional", s(r.get("professional")), "friendBirthday", s(r.get("birthday")), "isAttention", f("follow", id),
                    "tooAttention", on("follow", me, id) ? "1" : "0", "isBlocked", f("block", id), "friendAttentionNum", marked("follow", id).size(),
                    "friendFansNum", markers("follow", id).size(), "friendBlackListNum", marked("block", id).size()));
        }
        case "modificationMyInfo":
            // home and nowHome come as "province<>city": the city is kept under the name, the province under name + "0".
            for (String k : new String[] {"home", "nowHome"}) if (s(p.get(k)).contains("<>")) { p.put(k + "0", p.get(k).split("<>", 2)[0]); p.put(k, p.get(k).split("<>", 2)[1]); }
            for (String k : new String[] {"home", "home0", "nowHome", "nowHome0", "sexType", "userName", "professional", "birthday"}) if (p.containsKey(k)) u.put(k, p.get(k));
            if (p.get("headUrl") != null && !p.get("headUrl").isEmpty()) u.put("icon", p.get("headUrl"));
            return ok(login(u));
        case "attentionUser": {
            id = s(p.get("attentionUserId"));
            if (get("users", id) == null || id.equals(me)) return no("不能关注该用户");
            String st = flip("follow", id);
            if (st.equals("ok")) { move(7, id); notify(id, name(me) + "关注了你", "3", me); }
            return ok(m("attentionState", st));
        }
        case "getMyAttention": case "getMyFans":
            id = p.get("friendId") == null || p.get("friendId").isEmpty() ? me : p.get("friendId");
            for (String x : page(ep.equals("getMyFans") ? markers("follow", id) : marked("follow", id), p)) l.add(people(x));
            return ok(l);
        case "searchPeople":
            for (Map<String, Object> x : t("users")) if (s(x.get("userName")).contains(s(p.get("keys")))) l.add(people(x.get("id")));
            return ok(page(l, p));
        case "hotSearchPeople": {
            List<Map<String, Object>> us = new ArrayList<>(t("users"));
            us.sort((a, b) -> markers("follow", b.get("id")).size() - markers("follow", a.get("id")).size());
            for (Map<String, Object> x : us.subList(0, Math.min(10, us.size()))) l.add(people(x.get("id")));
            return ok(l);
        }
        case "blackList":
            for (String x : marked("block", me)) l.add(people(x));
            return ok(l);
        case "shieldUser":
            return get("users", p.get("shieldid")) == null ? no("用户不存在") : ok(m("shieldState", flip("block", p.get("shieldid"))));
        case "getMyDynamic": case "getUserDynamic": {
            id = ep.equals("getUserDynamic") ? s(p.get("friendId")) : me;
            List<String> who = ep.equals("getUserDynamic") ? new ArrayList<>() : marked("follow", me);
            who.add(id);
            for (Map<String, Object> mv : rev(t("moves"))) if (who.contains(s(mv.get("userId")))) l.add(move(mv));
            return ok(page(l, p));
        }
        case "getTargetCollect":
            id = s(p.get("targetId") != null ? p.get("targetId") : p.get("friendId"));
            for (String x : marked("collectMenu", id)) if ((r = get("menus", x)) != null)
                l.add(m("menuId", x, "menuTitle", r.get("name"), "menuPic", img(s(r.get("pic"))), "menudate", r.get("date"), "userid", r.get("userId"), "userName", name(r.get("userId")),
                        "touxiang", icon(r.get("userId")), "isCollect", f("collectMenu", x), "isPraies", f("praiseMenu", x), "praiseNum", cnt("praiseMenu", x),
                        "commentNum", where("comments", "menuId", x).size(), "collectNum", cnt("collectMenu", x), "makeNum", makeNum(x)));
            return ok(m("targetName", name(id), "targetIcon", icon(id), "isAttention", f("follow", id), "list", page(l, p)));
        case "getMyAllCollect": {
            id = me;
            for (String k : marks.keySet()) {
                String[] a = k.split("\\|");
                if (!a[2].equals(id)) continue;
                Map<String, Object> x = null;
                r = null;
                if (a[0].equals("collectMenu") && (r = get("menus", a[1])) != null) x = m("type", "0", "title", r.get("name"), "content", img(s(r.get("pic"))), "pic", img(s(r.get("pic"))),
                        "collectNum", cnt("collectMenu", a[1]), "praiseNum", cnt("praiseMenu", a[1]), "commentNum", where("comments", "menuId", a[1]).size(), "makeNum", makeNum(a[1]),
                        "isPraise", f("praiseMenu", a[1]), "seeNum", "");
                else if (a[0].equals("collectLab") && (r = get("labs", a[1])) != null) x = m("type", "1", "title", r.get("title"), "content", shown(r.get("content"), false), "pic", "",
                        "collectNum", cnt("collectLab", a[1]), "praiseNum", cnt("praiseLab", a[1]), "commentNum", answers(a[1]), "makeNum", "0", "isPraise", f("praiseLab", a[1]), "seeNum", "");
                else if (a[0].equals("collectAnswer") && (r = get("answers", a[1])) != null) { x = answer(r); x.putAll(m("type", "2", "title", x.get("labTitle"), "content", x.get("commentText"), "pic", "", "makeNum", "0", "seeNum", "")); }
                else if (a[0].equals("collectEat") && (r = get("eatlists", a[1])) != null) { x = eatList(r); x.putAll(m("type", "3", "makeNum", "0", "commentNum", "0", "content", x.get("pic"))); }
                if (x == null) continue;
                x.putAll(m("id", a[0].equals("collectAnswer") ? r.get("labId") : a[1], "commentId", a[1], "userId", r.get("userId"), "userIcon", icon(r.get("userId")),
                        "userName", name(r.get("userId")), "date", r.get("date"), "isCollect", on(a[0], a[1], me) ? "1" : "0"));
                l.add(0, x);
            }
            return ok(page(l, p));
        }
        case "inviteCode":
            return ok(m("code", u.get("inviteCode") == null ? "I" + me : u.get("inviteCode")));
        case "getInviteList":
            for (Map<String, Object> x : where("users", "invitedBy", me)) l.add(m("userName", x.get("userName"), "inviteState", s(x.get("inviteState"))));
            return ok(page(l, p));
        case "getCostScore":
            for (Map<String, Object> x : rev(where("costs", "userId", me))) if (s(x.get("tasteValue")).startsWith("-"))
                l.add(m("tasteValue", x.get("tasteValue"), "tasteValueType", "参与抽奖".equals(x.get("tasteValueType")) ? "0" : "1", "tasteValueDate", x.get("date")));
            return ok(page(l, p));
        case "publishFeedback":
            add("feedbacks", m("content", p.get("feedbackContent")));
            return ok(m());
        // ---- recipes
        case "publishMenu": case "publishEditMenu": {
            if (ep.equals("publishEditMenu")) { r = get("menus", p.get("menuId")); if (r == null || !me.equals(r.get("userId"))) return no("菜谱不存在"); }
            else r = add("menus", m("tags", new ArrayList<>()));
            List<String> names = split(p.get("menuMaterialName"), "<>"), weights = split(p.get("menuMaterialWeight"), "<>"), pics = split(p.get("menuStepPic"), "<>"), states = split(p.get("menuStepState"), "<>");
            List<Object> mats = new ArrayList<>(), steps = new ArrayList<>();
            for (int i = 0; i < names.size(); i++) mats.add(m("materialName", names.get(i), "materialWeight", i < weights.size() ? weights.get(i) : ""));
            for (int i = 0; i < Math.max(pics.size(), states.size()); i++) steps.add(m("stepPic", i < pics.size() ? pics.get(i) : "", "stepState", i < states.size() ? states.get(i) : ""));
            boolean wasDraft = "1".equals(r.get("isDraft")) || ep.equals("publishMenu");
            r.putAll(m("name", p.get("menuName"), "pic", s(p.get("accomplishPic")), "state", s(p.get("menuState")), "peopleNum", s(p.get("menuPeopleNum")), "tips", s(p.get("menuTips")),
                    "materials", mats, "steps", steps, "isDraft", "1".equals(p.get("isDraft")) ? "1" : "0", "cooker", s(p.get("cooker")), "cookerbrand", s(p.get("cookerbrand")),
                    "appliance", s(p.get("appliance")), "appliancebrand", s(p.get("appliancebrand"))));
            if (wasDraft && "0".equals(r.get("isDraft"))) move(0, r.get("id"));
            return ok(m("menuId", r.get("id")));
        }
        case "getMenuDetails": case "getEditMenu":
            r = get("menus", p.get("menuId"));
            if (r == null || "1".equals(r.get("isDraft")) && !s(r.get("userId")).equals(me)) return no("菜谱不存在");
            r.put("see", n(r.get("see"), 0) + 1);
            return ok(recipe(r));
        case "delMenu":
            r = get("menus", p.get("menuId"));
            if (r == null || !me.equals(r.get("userId"))) return no("菜谱不存在");
            t("menus").remove(r);
            return ok(m());
        case "praiseMenu": case "collectMenu": {
            r = get("menus", p.get("menuId"));
            if (r == null) return no("菜谱不存在");
            String st = flip(ep, r.get("id"));
            if (st.equals("ok")) { move(ep.equals("collectMenu") ? 1 : 2, r.get("id")); notify(r.get("userId"), name(me) + (ep.equals("collectMenu") ? "收藏了" : "喜欢") + "你的菜谱" + r.get("name"), "1", r.get("id")); }
            return ok(m(ep.equals("praiseMenu") ? "praiseState" : "collectState", st, "collecState", st));
        }
        case "getMyMenu":
            id = s(p.get("friendId")).isEmpty() ? me : p.get("friendId");
            for (Map<String, Object> x : rev(where("menus", "userId", id))) { Object mid = x.get("id");
                if (!id.equals(me) && "1".equals(x.get("isDraft"))) continue;
                l.add(m("menuId", mid, "menuDate", x.get("date"), "collectNum", cnt("collectMenu", mid), "makeNum", makeNum(mid), "commentNum", where("comments", "menuId", mid).size(),
                        "praiseNum", cnt("praiseMenu", mid), "menuTitle", x.get("name"), "menuPic", img(s(x.get("pic"))), "menuStatus", "1".equals(x.get("isDraft")) ? "0" : "2", "isDraft", x.get("isDraft"))); }
            return ok(page(l, p));
        case "searchByKeys": case "searchByName": case "searchByMaterial": case "searchBytag": case "searchByMoreTag": {
            String k = s(ep.startsWith("searchBy") && ep.contains("ag") ? p.get("materialId") : p.get("keys"));
            for (Map<String, Object> x : menus()) {
                boolean hit = ep.equals("searchByName") ? s(x.get("name")).contains(k) : ep.equals("searchByMaterial") ? materials(x).contains(k)
                        : ep.equals("searchByKeys") ? s(x.get("name")).contains(k) || materials(x).contains(k)
                        : ((List<?>) x.get("tags")).stream().map(StubServer::s).collect(java.util.stream.Collectors.toList()).containsAll(split(k, ","));
                if (hit) l.add(sel(x));
            }
            return ok(page(l, p));
        }
        case "isMaterial":
            for (Map<String, Object> c : where("classify", "kind", "material")) for (Object o : (List<?>) c.get("classifyList"))
                if (s(((Map<?, ?>) o).get("name")).equals(p.get("keys"))) return ok(m("type", "1", "materialId", ((Map<?, ?>) o).get("id")));
            return ok(m("type", "0", "materialId", ""));
        case "getMaterialPic": {
            id = p.get("id") != null ? p.get("id") : p.get("materialId");
            for (Map<String, Object> c : where("classify", "kind", "material")) for (Object o : (List<?>) c.get("classifyList"))
                if (s(((Map<?, ?>) o).get("id")).equals(id)) return ok(m("materialPic", img("material" + id), "name", ((Map<?, ?>) o).get("name"), "id", id));
            return no("食材不存在");
        }
        case "hotSearch":
            for (Map<String, Object> x : t("hot")) if (p.get("type") == null || s(x.get("type")).equals(p.get("type"))) l.add(m("keys", x.get("keys")));
            return ok(l);
        case "materialClassify": case "themeClassify":
            for (Map<String, Object> x : where("classify", "kind", ep.startsWith("material") ? "material" : "theme"))
                l.add(m("classifyId", x.get("id"), "classifyName", x.get("classifyName"), "classifyList", x.get("classifyList")));
            return ok(l);
        case "getcooker": case "getAppliance":
            for (Map<String, Object> x : where("kitchen", "kind", ep.equals("getcooker") ? "cooker" : "appliance")) {
                List<Object> brands = new ArrayList<>();
                for (Object b : (List<?>) x.get("brand")) brands.add(m("brand", b));
                l.add(m("id", x.get("id"), "cooker", x.get("cooker"), "brand", brands));
            }
            return ok(l);
        case "getMenuCommentList": {
            List<Map<String, Object>> cs = rev(where("comments", "menuId", p.get("menuId")));
            for (Map<String, Object> c : page(cs, p)) l.add(m("commentId", c.get("id"), "userId", c.get("userId"), "userIcon", icon(c.get("userId")), "userName", name(c.get("userId")),
                    "commentContent", c.get("content"), "commentDate", c.get("date"), "commentUserID", s(c.get("toId")), "commentUserName", s(c.get("toId")).isEmpty() ? "" : name(c.get("toId"))));
            Map<String, Object> res = m("result", "succ", "resultDesc", "成功", "allPage", allPage(cs, p), "data", l);
            return out(res);
        }
        case "publishMenuComment":
            if ((r = get("menus", p.get("menuId"))) == null) return no("菜谱不存在");
            add("comments", m("menuId", r.get("id"), "content", p.get("commentContent"), "toId", s(p.get("commentUserId"))));
            notify(s(p.get("commentUserId")).isEmpty() ? r.get("userId") : p.get("commentUserId"), name(me) + "评论了菜谱" + r.get("name"), "1", r.get("id"));
            return ok(m());
        case "delMenuComment":
            r = get("comments", p.get("commentId"));
            if (r == null || !me.equals(r.get("userId")) && !me.equals(get("menus", r.get("menuId")).get("userId"))) return no("不能删除该评论");
            t("comments").remove(r);
            return ok(m());
        case "publishMenuReport":
            add("reports", m("kind", "menu", "menuId", p.get("menuId"), "content", p.get("reportContent"), "reportId", s(p.get("reportId"))));
            return ok(m());
        // ---- eat lists
        case "addEatList":
            if (s(p.get("title")).isEmpty()) return no("请填写标题");
            add("eatlists", m("title", p.get("title"), "content", s(p.get("content")), "menus", new ArrayList<>()));
            return ok(m());
        case "getEatList": case "getEatListName":
            for (Map<String, Object> x : rev(where("eatlists", "userId", me))) l.add(eatList(x));
            return ok(page(l, p));
        case "getEatListDetails":
            if ((r = get("eatlists", p.get("id"))) == null) return no("食单不存在");
            r.put("see", n(r.get("see"), 0) + 1);
            return ok(eatList(r));
        case "getEatListDetailsMenuList":
            if ((r = get("eatlists", p.get("id"))) == null) return no("食单不存在");
            for (Object mid : rev((List<Object>) r.get("menus"))) { Map<String, Object> x = get("menus", mid); if (x != null)
                l.add(m("menuid", x.get("id"), "menuId", x.get("id"), "userId", x.get("userId"), "userIcon", icon(x.get("userId")), "menuPic", img(s(x.get("pic"))),
                        "userName", name(x.get("userId")), "menuName", x.get("name"), "makeNum", makeNum(x.get("id")))); }
            return ok(page(l, p));
        case "setEatList":
            r = get("eatlists", p.get("id"));
            if (r == null || !me.equals(r.get("userId")) || get("menus", p.get("menuId")) == null) return no("食单不存在");
            if (((List<Object>) r.get("menus")).contains(p.get("menuId"))) return no("该菜谱已在食单中");
            ((List<Object>) r.get("menus")).add(p.get("menuId"));
            return ok(m());
        case "collectEatList": case "praiseEatList": {
            if (get("eatlists", p.get("id")) == null) return no("食单不存在");
            String st = flip(ep.equals("collectEatList") ? "collectEat" : "praiseEat", p.get("id"));
            return ok(m(ep.equals("collectEatList") ? "collectState" : "praiseState", st, "collecState", st));
        }
        // ---- works
        case "publishWorks": {
            r = add("works", m("menuId", s(p.get("menuId")), "menuTitle", s(p.get("menuTitle")), "pic", s(p.get("worksPic")), "state", s(p.get("worksState"))));
            move(3, r.get("id"));
            Map<String, Object> menu = get("menus", p.get("menuId"));
            if (menu != null) notify(menu.get("userId"), name(me) + "做了你的菜谱" + menu.get("name"), "2", r.get("id"));
            return ok(m("worksId", r.get("id")));
        }
        case "getWorksList": {
            List<Map<String, Object>> ws = rev(where("works", "menuId", p.get("menuId")));
            for (Map<String, Object> w : page(ws, p)) l.add(works(w));
            return ok(m("baskNum", ws.size(), "workList", l));
        }
        case "getWorksDetails":
            return (r = get("works", p.get("worksId"))) == null ? no("作品不存在") : ok(works(r));
        case "getEditWorks":
            return (r = get("works", p.get("worksId"))) == null ? no("作品不存在") : ok(m("workPic", img(s(r.get("pic"))), "workState", s(r.get("state"))));
        case "publishEditWorks": case "delWorks":
            r = get("works", p.get("worksId"));
            if (r == null || !me.equals(r.get("userId"))) return no("作品不存在");
            if (ep.equals("delWorks")) t("works").remove(r);
            else { r.put("state", s(p.get("worksState"))); if (!s(p.get("worksPic")).isEmpty()) r.put("pic", p.get("worksPic")); }
            return ok(m());
        case "worksPraise": {
            if ((r = get("works", p.get("worksId"))) == null) return no("作品不存在");
            String st = flip("praiseWorks", r.get("id"));
            if (st.equals("ok")) notify(r.get("userId"), name(me) + "赞了你的作品", "2", r.get("id"));
            return ok(m("praiseState", st));
        }
        case "getWorkspraise": {
            List<String> who = markers("praiseWorks", p.get("worksId"));
            for (String x : page(who, p)) l.add(m("userid", x, "userName", name(x), "userIcon", icon(x), "praiseDate", marks.get("praiseWorks|" + p.get("worksId") + "|" + x),
                    "isAttention", f("follow", x), "fansNum", markers("follow", x).size(), "menuNum", menuCount(x)));
            return out(m("result", "succ", "resultDesc", "成功", "allPage", allPage(who, p), "data", l));
        }
        case "getMyWorks":
            for (Map<String, Object> w : rev(where("works", "userId", s(p.get("friendId")).isEmpty() ? me : p.get("friendId")))) l.add(works(w));
            return ok(page(l, p));
        // ---- labs
        case "publishLab":
            if (s(p.get("labTitle")).isEmpty()) return no("请填写标题");
            r = add("labs", m("title", p.get("labTitle"), "content", s(p.get("labContent")), "type", s(p.get("labType")), "activityId", s(p.get("activityId"))));
            move(4, r.get("id"));
            return ok(m("labId", r.get("id")));
        case "getLabList": case "getMYLabList":
            for (Map<String, Object> x : rev(t("labs")))
                if (ep.equals("getMYLabList") ? me.equals(x.get("userId")) : !s(p.get("activityId")).isEmpty() ? s(x.get("activityId")).equals(p.get("activityId"))
                        : s(p.get("labType")).isEmpty() || s(x.get("type")).equals(p.get("labType"))) l.add(lab(x));
            return ok(page(l, p));
        case "getLabDetails":
            if ((r = get("labs", p.get("labId"))) == null) return no("话题不存在");
            for (Map<String, Object> a : rev(where("answers", "labId", r.get("id")))) l.add(answer(a));
            r = lab(r); r.put("comment", page(l, p));
            return ok(r);
        case "delLab":
            r = get("labs", p.get("labId"));
            if (r == null || !me.equals(r.get("userId"))) return no("话题不存在");
            t("labs").remove(r);
            return ok(m());
        case "labPraise": case "collectLab": {
            boolean hd = "hd".equals(p.get("labType")) || "hd".equals(p.get("collectType"));
            r = get(hd ? "answers" : "labs", p.get("labId"));
            if (r == null) return no("内容不存在");
            String kind = (ep.equals("labPraise") ? "praise" : "collect") + (hd ? "Answer" : "Lab"), st = flip(kind, r.get("id"));
            if (st.equals("ok") && !hd) move(ep.equals("labPraise") ? 6 : 5, r.get("id"));
            if (st.equals("ok")) notify(r.get("userId"), name(me) + (ep.equals("labPraise") ? "赞了" : "收藏了") + "你的" + (hd ? "回答" : "话题"), "4", hd ? r.get("labId") : r.get("id"));
            return ok(m("praiseState", st, "collecState", st, "collectState", st));
        }
        case "informLab":
            add("reports", m("kind", "lab", "labId", s(p.get("labId")), "reportType", s(p.get("reportType")), "reportId", s(p.get("reportId")), "content", s(p.get("reportContent"))));
            return ok(m());
        case "publishComment": {
            if ((r = get("labs", p.get("labId"))) == null) return no("话题不存在");
            Map<String, Object> a = add("answers", m("labId", r.get("id"), "content", s(p.get("commentContent"))));
            notify(r.get("userId"), name(me) + "回答了你的话题" + r.get("title"), "4", r.get("id"));
            return ok(m("commentId", a.get("id"), "commentContent", shown(a.get("content"), true), "commentDate", a.get("date"), "commentImg", out(urls(a.get("content")))));
        }
        case "getMoreComment":
            for (Map<String, Object> a : rev(where("answers", "labId", p.get("labId")))) l.add(answer(a));
            return ok(m("comment", page(l, p)));
        case "delComment":
            r = get("answers", p.get("commentId"));
            if (r == null || !me.equals(r.get("userId"))) return no("回答不存在");
            t("answers").remove(r);
            return ok(m());
        case "getMYCommentList":
            for (Map<String, Object> a : rev(where("answers", "userId", me))) l.add(answer(a));
            return ok(page(l, p));
        case "publishCommentReply":
            if ((r = get("answers", p.get("commentId"))) == null) return no("回答不存在");
            add("replies", m("commentId", r.get("id"), "content", s(p.get("replyContent")), "toId", s(p.get("replyUserId"))));
            notify(s(p.get("replyUserId")).isEmpty() ? r.get("userId") : p.get("replyUserId"), name(me) + "回复了你", "4", r.get("labId"));
            return ok(m());
        case "getCommentReplyList":
            for (Map<String, Object> x : where("replies", "commentId", p.get("commentId")))
                l.add(m("replyID", x.get("id"), "userId", x.get("userId"), "userIcon", icon(x.get("userId")), "userName", name(x.get("userId")), "replyContent", x.get("content"),
                        "replyDate", x.get("date"), "replyUserID", s(x.get("toId")), "replyUserName", s(x.get("toId")).isEmpty() ? "" : name(x.get("toId"))));
            return ok(page(l, p));
        case "delReply":
            r = get("replies", p.get("replyId"));
            if (r == null || !me.equals(r.get("userId"))) return no("回复不存在");
            t("replies").remove(r);
            return ok(m());
        // ---- campaigns
        case "creatActivity": case "publisheditActive": {
            if (ep.equals("publisheditActive")) { r = get("campaigns", p.get("activityId")); if (r == null || !me.equals(r.get("userId"))) return no("活动不存在"); }
            else { if (s(p.get("activityTitle")).isEmpty()) return no("请填写活动标题"); r = add("campaigns", m("city", s(u.get("nowHome")), "isCheck", "0")); move(8, r.get("id")); }
            r.putAll(m("type", s(p.get("activityType")), "title", s(p.get("activityTitle")), "intro", s(p.get("activityIntroduction")), "pic", s(p.get("activityPicUrl")),
                    "startDate", s(p.get("startDate")), "endDate", s(p.get("endDate")), "startTime", s(p.get("startTime")), "endTime", s(p.get("endTime")),
                    "address", s(p.get("activityAddress")), "peopleNum", s(p.get("activityPeopleNum"))));
            return ok(m("activityId", r.get("id")));
        }
        case "geteditactive":
            if ((r = get("campaigns", p.get("activityId"))) == null) return no("活动不存在");
            return ok(m("title", r.get("title"), "activecontent", r.get("intro"), "startdate", r.get("startDate"), "enddate", r.get("endDate"), "toppic", img(s(r.get("pic"))),
                    "starttime", s(r.get("startTime")), "endtime", s(r.get("endTime")), "peopleNum", s(r.get("peopleNum")), "address", s(r.get("address")), "type", s(r.get("type"))));
        case "getActivityList": {
            String city = s(p.get("city")).replaceAll("市$", "");
            for (Map<String, Object> c : rev(t("campaigns"))) if (s(c.get("type")).equals(s(p.get("activityType")).isEmpty() ? "0" : p.get("activityType"))
                    && ("0".equals(c.get("type")) || city.isEmpty() || s(c.get("city")).contains(city) || s(c.get("address")).contains(city))) l.add(campaign(c));
            return ok(page(l, p));
        }
        case "getMyActivity":
            for (Map<String, Object> c : rev(t("campaigns"))) if ("1".equals(p.get("isJoin")) ? on("join", c.get("id"), me) : me.equals(c.get("userId"))) l.add(campaign(c));
            return ok(page(l, p));
        case "getActivityDetails": {
            if ((r = get("campaigns", p.get("activityId"))) == null) return no("活动不存在");
            id = s(r.get("id"));
            Map<String, Object> d = campaign(r);
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> x : rev(where("labs", "activityId", id))) topics.add(m("topicID", x.get("id"), "topicTitle", x.get("title")));
            List<Map<String, Object>> pics = rev(where("campaignPics", "activityId", id));
            d.putAll(m("activityCoverPicUrl", img(s(r.get("pic"))), "activityOrganizerName", name(r.get("userId")), "activityOrganizerId", r.get("userId"),
                    "activityIntroduction", s(r.get("intro")), "activityTopic", topics, "activityStartDate", r.get("startDate"), "activityEndDate", r.get("endDate"),
                    "isLike", f("praiseCampaign", id), "isJoin", f("join", id), "joinNum", "1".equals(r.get("type")) ? n(r.get("peopleNum"), 0) - cnt("join", id) : cnt("join", id), "activityPic", picRows(pics.subList(0, Math.min(8, pics.size())))));
            return ok(d);
        }
        case "joinActivity": {
            if ((r = get("campaigns", p.get("activityId"))) == null) return no("活动不存在");
            if (!on("join", r.get("id"), me) && n(r.get("peopleNum"), 0) > 0 && cnt("join", r.get("id")) >= n(r.get("peopleNum"), 0)) return no("活动人数已满");
            String st = flip("join", r.get("id"));
            if (st.equals("ok")) { move(9, r.get("id")); add("joins", m("activityId", r.get("id"), "realName", s(p.get("userRealName")), "phone", s(p.get("userPhone")), "time", s(p.get("userJoinTime")))); }
            return ok(m("joinState", st));
        }
        case "praiseActivity": {
            if (get("campaigns", p.get("activityId")) == null) return no("活动不存在");
            String st = flip("praiseCampaign", p.get("activityId"));
            return ok(m("likestate", st, "praiseState", st));
        }
        case "publishactivityPic":
            if (get("campaigns", p.get("activityId")) == null) return no("活动不存在");
            if (s(p.get("activityPic")).isEmpty()) return no("请选择图片");
            add("campaignPics", m("activityId", p.get("activityId"), "content", s(p.get("content")), "url", p.get("activityPic")));
            return ok(m());
        case "getActivityPicList":
            return ok(picRows(page(rev(where("campaignPics", "activityId", p.get("activityId"))), p)));
        case "getActivityPicDetails": {
            if ((r = get("campaignPics", p.get("activityPicId"))) == null) return no("图片不存在");
            id = s(r.get("id"));
            List<Object> likes = new ArrayList<>(), comments = new ArrayList<>();
            for (String x : markers("praisePic", id)) likes.add(m("peopleId", x, "peoplePicUrl", icon(x)));
            List<Map<String, Object>> cs = where("picComments", "picId", id);
            for (Map<String, Object> c : cs.subList(0, Math.min(10, cs.size()))) comments.add(picComment(c));
            return ok(m("activityPicUrl", img(s(r.get("url"))), "activityPicTime", r.get("date"), "activityPicOrganizerID", r.get("userId"), "activityPicOrganizerName", name(r.get("userId")),
                    "activityPicOrganizerPicUrl", icon(r.get("userId")), "isLike", f("praisePic", id), "isAttention", f("follow", r.get("userId")), "activityPicIntroduction", s(r.get("content")),
                    "activityPicPraisePeopleNum", likes.size(), "activityPicRespondNum", cs.size(), "praisePeoples", likes, "respondPeoples", comments));
        }
        case "delactivityPic":
            r = get("campaignPics", p.get("picid"));
            if (r == null || !me.equals(r.get("userId"))) return no("图片不存在");
            t("campaignPics").remove(r);
            return ok(m());
        case "praiseActivitypic":
            return get("campaignPics", p.get("activityPicId")) == null ? no("图片不存在") : ok(m("likestate", flip("praisePic", p.get("activityPicId"))));
        case "getActivityPicPraiseList":
            for (String x : page(markers("praisePic", p.get("activityPicId")), p))
                l.add(m("activityPicPraisePeopleId", x, "activityPicPraisePeopleName", name(x), "activityPicPraisePeoplePic", icon(x), "activityPicPraiseUserRelationship", f("follow", x),
                        "activityPicPraiseRelationship", on("follow", me, x) ? "1" : "0", "activityPicFansNum", markers("follow", x).size(), "activityPicMenuNum", menuCount(x),
                        "activityPicPraiseDate", marks.get("praisePic|" + p.get("activityPicId") + "|" + x)));
            return ok(l);
        case "getActivityPicComment": {
            boolean after = s(p.get("discussID")).isEmpty();
            for (Map<String, Object> c : where("picComments", "picId", p.get("activityPicId"))) {
                if (after && l.size() < 10) l.add(picComment(c));
                if (s(c.get("id")).equals(p.get("discussID"))) after = true;
            }
            return ok(m("respondPeoples", l));
        }
        case "publishactivityPicComment": {
            if (get("campaignPics", p.get("activityPicId")) == null) return no("图片不存在");
            String to = s(p.get("toid")).equals("0") ? "" : s(p.get("toid"));
            r = add("picComments", m("picId", p.get("activityPicId"), "content", s(p.get("content")), "toId", to));
            return ok(m("ActivityPicCommentId", r.get("id"), "myId", me, "myName", name(me), "myIcon", icon(me), "toId", to, "toName", to.isEmpty() ? "" : name(to)));
        }
        // ---- products and orders
        case "getproductlist":
            for (Map<String, Object> x : t("products")) l.add(m("productId", x.get("id"), "productTitle", x.get("title"), "productOldTasteValue", x.get("oldTasteValue"),
                    "productNowTasteValue", x.get("tasteValue"), "productOldPrice", x.get("oldPrice"), "productNowprice", x.get("price"), "productPic", img(s(x.get("pic"))),
                    "buyNum", n(x.get("sold"), 0), "express", s(x.get("express"))));
            return ok(page(l, p));
        case "getProductDetails": {
            if ((r = get("products", p.get("productId"))) == null) return no("商品不存在");
            List<Object> imgs = new ArrayList<>();
            for (Object o : (List<?>) r.get("imgs")) imgs.add(m("productpic", img(s(o))));
            StringBuilder specNames = new StringBuilder();
            for (Object o : (List<?>) r.get("specs")) specNames.append(specNames.length() == 0 ? "" : " ").append(((Map<?, ?>) o).get("name"));
            return ok(m("productId", r.get("id"), "productNum", s(r.get("stock")), "productName", r.get("title"), "productpic", img(s(r.get("pic"))), "oldPrice", r.get("oldPrice"),
                    "nowPrice", r.get("price"), "isSale", n(r.get("stock"), 0) > 0 ? "1" : "0", "oldTasteValue", r.get("oldTasteValue"), "nowTasteValue", r.get("tasteValue"),
                    "expressage", "包邮".equals(r.get("express")) ? "0" : s(r.get("express")), "monthSellNum", n(r.get("sold"), 0), "allSellNum", n(r.get("sold"), 0), "specificationName", specNames.toString(),
                    "reviewNum", where("reviews", "productId", r.get("id")).size(), "productImgs", imgs));
        }
        case "getProductSpecification": case "selectProductSpecification":
            if ((r = get("products", p.get("productId"))) == null) return no("商品不存在");
            return ok(m("specification", specs(r, s(p.get("selection"))), "productnum", s(r.get("stock")), "tasteValue", s(r.get("tasteValue"))));
        case "getProductReview":
            for (Map<String, Object> x : rev(where("reviews", "productId", p.get("productId")))) {
                List<Object> imgs = new ArrayList<>();
                for (String i : split(s(x.get("imgs")), ",")) if (!i.isEmpty()) imgs.add(m("reviewPic", i));
                l.add(m("peopleIcon", icon(x.get("userId")), "peopleName", name(x.get("userId")), "content", x.get("content"), "addtime", x.get("date"),
                        "specification", s(x.get("specification")), "reply", s(x.get("reply")), "replyDate", s(x.get("replyDate")), "imgs", imgs));
            }
            return ok(m("reviewList", page(l, p)));
        case "productReview": {
            for (Map<String, Object> o : where("orders", "userId", me)) for (Object it : (List<?>) o.get("items")) {
                Map<String, Object> line = (Map<String, Object>) it;
                if (!s(line.get("productListId")).equals(p.get("productListId"))) continue;
                if ("1".equals(line.get("isReview"))) return no("已评价过了");
                line.put("isReview", "1");
                add("reviews", m("productId", line.get("productId"), "content", s(p.get("reviewContent")), "imgs", s(p.get("reviewImgs")), "specification", line.get("spec")));
                cost(me, 5, "评价商品");
                return ok(m("addScore", "5"));
            }
            return no("订单不存在");
        }
        case "getShopCar": case "buyProduct": {
            Map<String, Object> cart = J.readValue(s(p.get("productList")), LinkedHashMap.class);
            int total = 0;
            List<Object> items = new ArrayList<>();
            for (Object o : (List<?>) cart.get("productList")) {
                Map<?, ?> c = (Map<?, ?>) o; Map<String, Object> pr = get("products", c.get("productId"));
                if (pr == null) { l.add(m("productId", c.get("productId"), "specifyId", c.get("specifyId"), "isDelect", "1", "isSell", "0", "haveNum", "0", "productNum", c.get("productNum"), "isSelect", c.get("isSelect"))); continue; }
                int num = n(c.get("productNum"), 1), stock = n(pr.get("stock"), 0);
                boolean pick = !"0".equals(s(c.get("isSelect")));
                l.add(m("productId", pr.get("id"), "specifyId", c.get("specifyId"), "productName", pr.get("title"), "productPic", img(s(pr.get("pic"))), "productNum", num,
                        "productSpecification", specText(pr, s(c.get("specifyId"))), "isSell", stock > 0 ? "1" : "0", "haveNum", stock, "isDelect", "0",
                        "isSelect", s(c.get("isSelect")), "productTasteValue", pr.get("tasteValue"), "tasteValue", pr.get("tasteValue")));
                if (pick) {
                    total += num * n(pr.get("tasteValue"), 0);
                    if (ep.equals("buyProduct") && stock < num) return no(pr.get("title") + "库存不足");
                    items.add(m("productId", pr.get("id"), "specifyId", s(c.get("specifyId")), "num", num, "tasteValue", num * n(pr.get("tasteValue"), 0), "spec", specText(pr, s(c.get("specifyId")))));
                }
            }
            if (ep.equals("getShopCar")) return ok(m("allPrice", total, "allPostage", "0", "productList", l));
            if (items.isEmpty()) return no("请选择商品");
            Map<String, Object> addr = get("addresses", cart.get("addressId"));
            if (addr == null || !me.equals(addr.get("userId"))) return no("请选择收货地址");
            if (n(u.get("tasteValue"), 0) < total) return no("味值不足");
            for (Object it : items) {
                Map<String, Object> line = (Map<String, Object>) it, pr = get("products", line.get("productId"));
                line.put("productListId", String.valueOf(++seq));
                pr.put("stock", String.valueOf(n(pr.get("stock"), 0) - n(line.get("num"), 0)));
                pr.put("sold", String.valueOf(n(pr.get("sold"), 0) + n(line.get("num"), 0)));
            }
            r = add("orders", m("state", "2", "addressId", addr.get("id"), "message", s(cart.get("message")), "tasteValue", total, "items", items));
            cost(me, -total, "兑换商品");
            return ok(m("shoplistid", r.get("id")));
        }
        case "getMyOrderList":
            for (Map<String, Object> o : rev(where("orders", "userId", me))) for (Object it : (List<?>) o.get("items")) {
                String type = s(p.get("type")), st = s(o.get("state"));
                if (type.equals("0") || type.isEmpty() || type.equals(st) || type.equals("99") && st.equals("4") && !"1".equals(((Map<?, ?>) it).get("isReview"))) l.add(orderLine(o, (Map<?, ?>) it));
            }
            return ok(page(l, p));
        case "getMyOrderNum": {
            int ship = 0, take = 0, review = 0;
            for (Map<String, Object> o : where("orders", "userId", me)) {
                if ("2".equals(o.get("state"))) ship++;
                if ("3".equals(o.get("state"))) take++;
                if ("4".equals(o.get("state"))) for (Object it : (List<?>) o.get("items")) if (!"1".equals(((Map<?, ?>) it).get("isReview"))) review++;
            }
            return ok(m("takeProductNum", take, "shipmentsNum", ship, "reviewNum", review));
        }
        case "getOrderDetails": {
            r = get("orders", p.get("orderId"));
            if (r == null || !me.equals(r.get("userId"))) return no("订单不存在");
            Map<String, Object> a = get("addresses", r.get("addressId"));
            for (Object it : (List<?>) r.get("items")) l.add(orderLine(r, (Map<?, ?>) it));
            return ok(m("peopleName", a == null ? "" : a.get("peopleName"), "peoplePhone", a == null ? "" : a.get("peoplePhone"), "peopleAddress", a == null ? "" : a.get("peopleAddress"),
                    "tasteValue", r.get("tasteValue"), "stateNum", r.get("state"), "shopDate", r.get("date"), "sendDate", s(r.get("sendDate")), "postageName", s(r.get("postageName")),
                    "postageCode", s(r.get("postageCode")), "message", s(r.get("message")), "product", l));
        }
        case "confirmGoods":
            r = get("orders", p.get("orderId"));
            if (r == null || !me.equals(r.get("userId"))) return no("订单不存在");
            if (!"3".equals(r.get("state"))) return no("订单尚未发货");
            r.put("state", "4");
            return ok(m());
        case "publishOrderFeedback":
            for (Map<String, Object> o : where("orders", "userId", me)) for (Object it : (List<?>) o.get("items"))
                if (s(((Map<?, ?>) it).get("productListId")).equals(p.get("productListId"))) {
                    if (!s(((Map<?, ?>) it).get("isFeedback")).isEmpty()) return no("已申请过换货");
                    ((Map<String, Object>) it).put("isFeedback", "0");
                    add("feedbacks", m("productListId", p.get("productListId"), "imgs", s(p.get("imgs")), "cause", s(p.get("exchangeCause")), "content", s(p.get("exchangeExplain"))));
                    return ok(m());
                }
            return no("订单不存在");
        case "post":
            return ok(m("url", HOST + "/logistics.asp?rand={rand}&code={postcode}", "pat", "<tr><td>(.*?)</td><td>(.*?)</td></tr>"));
        // ---- addresses
        case "getPeopleAddress": {
            List<Map<String, Object>> as = where("addresses", "userId", me);
            as.sort(Comparator.comparing(a -> !"1".equals(a.get("isDefault")))); // the default first: the app keeps the first as the login's address
            for (Map<String, Object> a : as) l.add(m("addressId", a.get("id"), "peopleName", a.get("peopleName"), "peoplePhone", a.get("peoplePhone"),
                    "peoplePostcode", s(a.get("peoplePostcode")), "peopleAddress", a.get("peopleAddress"), "isDefault", s(a.get("isDefault")), "isSelect", "0", "isDelect", "0", "isSell", "1"));
            return ok(l);
        }
        case "addPeopleAddress":
            if (s(p.get("peopleName")).isEmpty() || s(p.get("peopleAddress")).isEmpty()) return no("请填写完整的地址");
            if ("1".equals(p.get("isDefault")) || where("addresses", "userId", me).isEmpty()) for (Map<String, Object> a : where("addresses", "userId", me)) a.put("isDefault", "0");
            r = add("addresses", m("peopleName", p.get("peopleName"), "peoplePhone", s(p.get("peoplePhone")), "peoplePostcode", s(p.get("peoplePostcode")), "peopleAddress", p.get("peopleAddress"),
                    "isDefault", "1".equals(p.get("isDefault")) || where("addresses", "userId", me).isEmpty() ? "1" : "0"));
            return ok(m("addressId", r.get("id")));
        case "defaultPeopleAddress": case "deletePeopleAddress":
            for (String aid : split(s(p.get("addressId")), ",")) if ((r = get("addresses", aid)) == null || !me.equals(r.get("userId"))) return no("地址不存在");
            if (ep.equals("deletePeopleAddress")) for (String aid : split(s(p.get("addressId")), ",")) t("addresses").remove(get("addresses", aid));
            else { for (Map<String, Object> a : where("addresses", "userId", me)) a.put("isDefault", "0"); get("addresses", p.get("addressId")).put("isDefault", "1"); }
            return ok(m());
        // ---- messages and letters
        case "getMessageNum": {
            int inform = 0, letters = 0; long latest = 0;
            if (me != null) {
                for (Map<String, Object> x : where("notices", "userId", me)) if ("0".equals(x.get("isRead"))) inform++;
                for (Map<String, Object> x : where("talks", "to", me)) if ("0".equals(x.get("isRead"))) letters++;
            }
            for (Map<String, Object> c : t("campaigns")) latest = Math.max(latest, n(c.get("date"), 0));
            return ok(m("informNum", inform, "leteerNum", letters, "isHaveActivity", latest, "campaignTime", latest));
        }
        case "getMessageNotification":
            for (Map<String, Object> x : rev(where("notices", "userId", me))) {
                l.add(m("content", x.get("content"), "targetType", x.get("targetType"), "sysDate", x.get("date"), "isRead", x.get("isRead"), "targetid", x.get("targetid"),
                        "activitysort", "0", "targetIcon", icon(x.get("from"))));
            }
            l = page(l, p);
            for (Map<String, Object> x : where("notices", "userId", me)) x.put("isRead", "1");
            return ok(l);
        case "getMessagelist": {
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> x : t("talks")) {
                String other = me.equals(x.get("userId")) ? s(x.get("to")) : me.equals(x.get("to")) ? s(x.get("userId")) : null;
                if (other != null && !on("hideTalk", x.get("id"), me)) { last.remove(other); last.put(other, x); }
            }
            for (Map.Entry<String, Map<String, Object>> e : rev(new ArrayList<>(last.entrySet()))) {
                boolean unread = false;
                for (Map<String, Object> x : where("talks", "userId", e.getKey())) if (me.equals(x.get("to")) && "0".equals(x.get("isRead"))) unread = true;
                l.add(m("messageUserId", e.getKey(), "messageDate", e.getValue().get("date"), "messageUserName", name(e.getKey()), "messageUserIcon", icon(e.getKey()),
                        "messageContent", e.getValue().get("content"), "isRead", unread ? "0" : "1"));
            }
            return ok(l);
        }
        case "delTalk":
            for (Map<String, Object> x : t("talks")) if (me.equals(x.get("userId")) && s(x.get("to")).equals(p.get("targetId")) || me.equals(x.get("to")) && s(x.get("userId")).equals(p.get("targetId")))
                marks.put("hideTalk|" + x.get("id") + "|" + me, now());
            return ok(m());
        case "getTalk": case "getNewTalk": {
            List<Object> talk = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : t("talks")) if (!on("hideTalk", x.get("id"), me) && (me.equals(x.get("userId")) && s(x.get("to")).equals(p.get("targetId"))
                    || me.equals(x.get("to")) && s(x.get("userId")).equals(p.get("targetId")))) all.add(x);
            int cur = n(ep.equals("getTalk") ? p.get("talkId") : p.get("talkNewId"), ep.equals("getTalk") ? Integer.MAX_VALUE : 0);
            List<Map<String, Object>> sel = new ArrayList<>();
            for (Map<String, Object> x : all) if (ep.equals("getTalk") ? n(x.get("id"), 0) < cur : n(x.get("id"), 0) > cur) sel.add(x);
            if (ep.equals("getTalk")) sel = sel.subList(Math.max(0, sel.size() - 10), sel.size());
            for (Map<String, Object> x : rev(sel)) { // newest first, as the chat screen reverses it
                talk.add(m("talkId", x.get("id"), "talkContent", x.get("content"), "talkdate", x.get("date"), "isTarget", me.equals(x.get("userId")) ? "0" : "1"));
                if (me.equals(x.get("to"))) x.put("isRead", "1");
            }
            return out(m("result", "succ", "resultDesc", "成功", "talk", talk, "data", ""));
        }
        case "publishTalk":
            if (get("users", p.get("targetId")) == null) return no("用户不存在");
            if (on("block", me, p.get("targetId"))) return no("对方已将你屏蔽");
            if (s(p.get("talkContent")).isEmpty()) return no("请输入内容");
            return ok(m("talkId", add("talks", m("to", p.get("targetId"), "content", p.get("talkContent"), "isRead", "0")).get("id")));
        case "getNewMessage": {
            int c = 0;
            for (Map<String, Object> x : where("talks", "userId", p.get("targetId"))) if (me.equals(x.get("to")) && "0".equals(x.get("isRead"))) c++;
            return ok(m("messageNum", c));
        }
        // ---- lotteries
        case "getlotteryCover": {
            List<Object> lines = new ArrayList<>();
            for (Map<String, Object> w : rev(t("winners"))) { Map<String, Object> lot = get("lotteries", w.get("lotteryId")); if (lot != null) lines.add(m("text", "恭喜" + name(w.get("userId")) + "抽中" + lot.get("name"))); }
            return ok(m("line", lines, "url", img("lottery_cover")));
        }
        case "getlotteryList":
            for (Map<String, Object> x : t("lotteries")) l.add(m("lotteryId", x.get("id"), "lotteryName", x.get("name"), "oldprice", s(x.get("oldPrice")), "lotteryNowTasteValue", x.get("tasteValue"),
                    "lotteryPic", img(s(x.get("pic"))), "lotteryState", s(x.get("state")), "lotterycontent", s(x.get("content"))));
            return ok(page(l, p));
        case "getlotteryDetails": {
            if ((r = get("lotteries", p.get("lotteryId"))) == null) return no("抽奖不存在");
            List<Object> imgs = new ArrayList<>();
            for (Object o : (List<?>) r.get("imgs")) imgs.add(m("lotterypic", img(s(o))));
            return ok(m("lotteryId", r.get("id"), "islottery", me == null ? "0" : f("lottery", r.get("id")), "lotteryState", s(r.get("state")), "lotterySmallPic", img(s(r.get("pic"))),
                    "lotteryName", r.get("name"), "lotteryImgs", imgs, "oldPrice", s(r.get("oldPrice")), "nowTasteValue", r.get("tasteValue"), "lotterycontent", s(r.get("content"))));
        }
        case "lottery": {
            if ((r = get("lotteries", p.get("lotteryId"))) == null) return no("抽奖不存在");
            if (!"1".equals(r.get("state"))) return no("抽奖已结束");
            int price = n(r.get("tasteValue"), 0);
            if (n(u.get("tasteValue"), 0) < price) return no("味值不足");
            cost(me, -price, "参与抽奖");
            marks.put("lottery|" + r.get("id") + "|" + me, now());
            boolean win = n(r.get("prizes"), 0) > 0 && RND.nextInt(Math.max(1, n(r.get("odds"), 1))) == 0;
            if (win) { r.put("prizes", String.valueOf(n(r.get("prizes"), 0) - 1)); add("winners", m("lotteryId", r.get("id"))); }
            return ok(m("lotteryState", win ? "ok" : "no", "lotteryDate", now()));
        }
        case "getlotterywiners":
            for (Map<String, Object> x : t("lotteries")) {
                List<Object> ws = new ArrayList<>();
                for (Map<String, Object> w : where("winners", "lotteryId", x.get("id"))) { List<Map<String, Object>> as = where("addresses", "userId", w.get("userId")); String ph = as.isEmpty() ? "0" : s(as.get(0).get("peoplePhone"));
                    ws.add(m("userId", w.get("userId"), "userName", name(w.get("userId")), "mobile", ph.length() > 7 ? ph.substring(0, 3) + "****" + ph.substring(7) : ph)); }
                if (!ws.isEmpty()) l.add(m("lotteryTurn", s(x.get("turn")), "lotteryName", x.get("name"), "lotteryDate", s(x.get("date")), "lotteryWinerList", ws));
            }
            return ok(page(l, p));
        // ---- home and apps
        case "homePage": {
            List<Object> special = new ArrayList<>(), labs = new ArrayList<>(), list = new ArrayList<>();
            for (Map<String, Object> x : t("special")) special.add(m("specialId", x.get("id"), "specialName", x.get("name"), "specialPicId", img(s(x.get("pic")))));
            for (Map<String, Object> x : rev(t("labs"))) if (labs.size() < 5) labs.add(m("id", x.get("id"), "title", x.get("title"), "recommend", s(x.get("content")), "userIcon", icon(x.get("userId")), "userId", x.get("userId")));
            for (Map<String, Object> x : menus()) if (list.size() < 4) list.add(m("id", x.get("id"), "type", "0", "title", x.get("name"), "pic", img(s(x.get("pic"))), "seeNum", n(x.get("see"), 0), "userIcon", icon(x.get("userId")), "userId", x.get("userId")));
            for (Map<String, Object> x : rev(t("works"))) if (list.size() < 6) list.add(m("id", x.get("id"), "type", "1", "title", works(x).get("menuTitle"), "pic", img(s(x.get("pic"))), "seeNum", "", "userIcon", icon(x.get("userId")), "userId", x.get("userId")));
            for (Map<String, Object> x : rev(t("eatlists"))) if (list.size() < 8) list.add(m("id", x.get("id"), "type", "2", "title", x.get("title"), "pic", eatList(x).get("pic"), "seeNum", n(x.get("see"), 0), "userIcon", icon(x.get("userId")), "userId", x.get("userId")));
            for (Map<String, Object> x : t("products")) if (list.size() < 10) list.add(m("id", x.get("id"), "type", "3", "title", x.get("title"), "pic", img(s(x.get("pic"))), "seeNum", n(x.get("sold"), 0), "userIcon", "", "userId", ""));
            return ok(m("special", special, "lab", labs, "list", list));
        }
        case "getRecommendList":
            for (Map<String, Object> x : t("apps")) l.add(m("id", x.get("id"), "packageName", x.get("packageName"), "content", x.get("content"), "pic", img(s(x.get("pic"))),
                    "install", "0", "downUrl", x.get("downUrl"), "name", s(x.get("name"))));
            return ok(l);
        case "statisticsRecommend":
            if ((r = get("apps", p.get("id"))) == null) return no("应用不存在");
            r.put("clicks", String.valueOf(n(r.get("clicks"), 0) + 1));
            return ok(m());
        case "getUpload":
            return p.containsKey("fileUrl") ? ok(m("fileUrl", p.get("fileUrl"))) : no("没有文件");
        default:
            return no("未知接口" + ep);
        }
    }
}
