/*
 * Stand-in for the app's backend server, which cannot be had.
 * Pages: the plain HTML pages the app's WebViews open (About/Privacy, About/Agree, product detail,
 * system message, about us, invite page) and the small PNG drawn in code for image paths that
 * have no file. Every page has a close link to http://closemsg/, which the app treats as "close".
 */
package stubserver;

import stubserver.Db.Good;
import stubserver.Db.Spec;
import stubserver.Db.Model;
import stubserver.Db.SysMsg;
import stubserver.Db.User;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Builds the HTML answers for GET paths and a fallback picture. `page` first matches fixed paths.
 * Otherwise it splits the path on "/" and looks up a good, a system message or an inviter in the
 * `Db` held by `Api`, and gives null for an unknown id so the caller can answer 404. Every value
 * set into the markup passes through `esc`, and `wrap` puts each body into one shared template.
 * Opening a sysmsg page marks that message read, so that GET changes state. `png` builds the image
 * by hand from raw scanlines, deflates them and writes each chunk with its length and CRC, taking
 * the colour from the key's hashCode. `mime` checks the PNG signature before the file extension.
 */
final class Pages {
    private Pages() {}

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String wrap(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}"
                + "h1{font-size:20px}img{max-width:100%}table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:4px 8px}"
                + ".close{display:inline-block;margin-top:16px;padding:6px 16px;background:#e64340;color:#fff;text-decoration:none;border-radius:4px}"
                + "</style></head><body><h1>" + esc(title) + "</h1>" + body
                + "<p><a class=\"close\" href=\"http://closemsg/\">关闭</a></p></body></html>";
    }

    /** The HTML for a GET, or null when there is no such page. */
    static String page(Api api, String path) {
        Db db = api.db;
        if (path.equals("About/Privacy")) {
            return wrap("隐私政策", "<p>本测试服务器只保存您在测试中填写的数据，重启后全部恢复为初始数据。</p>"
                    + "<p>我们收集的信息：手机号、昵称、头像、收货地址、订单与聊天记录，仅用于完成购物流程。</p>"
                    + "<p>我们不会向任何第三方提供您的个人信息。</p>");
        }
        if (path.equals("About/Agree")) {
            return wrap("用户注册协议", "<p>1. 注册即表示您同意遵守平台规则，妥善保管账号与密码。</p>"
                    + "<p>2. 商品信息、价格与库存以下单时页面显示为准。</p><p>3. 售后服务按照商家承诺及相关法规执行。</p>");
        }
        if (path.equals("page/about")) {
            return wrap("关于我们", "<p>本商城汇集各地文创、特产与手工艺品的购物平台。</p><p>客服时间：每天 9:00-21:00</p>");
        }
        String[] parts = path.split("/");
        if (parts.length >= 3 && parts[0].equals("page") && parts[1].equals("goods")) {
            Good g = db.good(parts[2]);
            if (g == null) return null;
            StringBuilder b = new StringBuilder();
            b.append("<p>").append(esc(g.remarks)).append("</p><table><tr><th>规格</th><th>型号</th><th>价格</th><th>库存</th></tr>");
            for (Spec s : g.specs) {
                if (s.models.isEmpty()) b.append(row(s.name, "-", s.salePrice, s.stock));
                for (Model m : s.models) b.append(row(s.name, m.name, m.salePrice, m.stock));
            }
            b.append("</table>");
            for (String pic : g.pics) b.append("<p><img src=\"").append(esc(api.abs(pic))).append("\" alt=\"\"></p>");
            b.append("<p>").append(esc(g.guarantee)).append("</p>");
            return wrap(g.name, b.toString());
        }
        if (parts.length >= 3 && parts[0].equals("page") && parts[1].equals("sysmsg")) {
            for (SysMsg m : db.sysMsgs) {
                if (!m.nid.equals(parts[2])) continue;
                m.read = true;
                return wrap(m.title, "<p style=\"color:#999\">" + esc(m.createTime) + "</p><p>" + esc(m.content) + "</p>");
            }
            return null;
        }
        if (parts.length >= 3 && parts[0].equals("page") && parts[1].equals("invite")) {
            User inviter = db.user(parts[2]);
            if (inviter == null) return null;
            return wrap("邀请注册", "<p>" + esc(api.nameOf(inviter.nid)) + " 邀请您注册，邀请码：<b>" + esc(inviter.nid) + "</b></p>");
        }
        return null;
    }

    private static String row(String spec, String model, double price, int stock) {
        return "<tr><td>" + esc(spec) + "</td><td>" + esc(model) + "</td><td>¥" + Api.fmt(price) + "</td><td>" + stock + "</td></tr>";
    }

    static String mime(String path, byte[] bytes) {
        if (bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') return "image/png";
        String p = path.toLowerCase();
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".m4a")) return "audio/aac";
        return "application/octet-stream";
    }

    /** A 96x96 PNG of one solid colour taken from the path, made in code (a placeholder picture). */
    static byte[] png(String key) {
        int h = key.hashCode();
        int r = 80 + (h & 0x7f), g = 80 + ((h >> 8) & 0x7f), b = 80 + ((h >> 16) & 0x7f);
        int size = 96;
        byte[] raw = new byte[size * (1 + size * 3)];
        int k = 0;
        for (int y = 0; y < size; y++) {
            raw[k++] = 0; // filter: none
            for (int x = 0; x < size; x++) {
                raw[k++] = (byte) r;
                raw[k++] = (byte) g;
                raw[k++] = (byte) b;
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(size);
            d.writeInt(size);
            d.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater def = new Deflater();
            def.setInput(raw);
            def.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!def.finished()) z.write(buf, 0, def.deflate(buf));
            def.end();
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes("US-ASCII");
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
