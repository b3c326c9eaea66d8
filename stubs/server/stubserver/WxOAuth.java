/*
 * Stand-in for WeChat's OAuth host (api.weixin.qq.com), a sign-in service that cannot be had here.
 * WxOAuth: the two GETs the login screen makes once WeChat has handed it a code,
 * sns/oauth2/access_token (code -> access_token, openid) and sns/userinfo (the WeChat profile).
 * No WeChat app exists, so a code stands for the WeChat user who approved the sign-in: one code
 * always names the same user, and each code works once. The app reaches it through the system
 * property souvenirhouse.wxhost (StubServer serves it under sns/).
 */
package stubserver;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class WxOAuth {
    private final Map<String, String> tokens = new HashMap<>(); // access_token -> openid
    private final Set<String> usedCodes = new HashSet<>();

    /** The JSON answer for a GET under sns/, or null when there is no such call. */
    String call(String path, Map<String, String> p) {
        if (path.equals("sns/oauth2/access_token")) {
            String code = p.getOrDefault("code", "");
            if (code.isEmpty() || p.getOrDefault("appid", "").isEmpty() || !"authorization_code".equals(p.get("grant_type"))) {
                return err(40029, "invalid code");
            }
            if (!usedCodes.add(code)) return err(40163, "code been used");
            String openId = openId(code), token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, openId);
            return Api.GSON.toJson(Api.o("access_token", token, "refresh_token", "r" + token, "openid", openId));
        }
        if (path.equals("sns/userinfo")) {
            String openId = tokens.get(p.getOrDefault("access_token", ""));
            if (openId == null || !openId.equals(p.get("openid"))) return err(40001, "invalid credential");
            return Api.GSON.toJson(Api.o("openid", openId, "nickname", "微信用户" + openId.substring(openId.length() - 4),
                    "sex", 1, "headimgurl", "", "unionid", "u" + openId));
        }
        return null;
    }

    static String openId(String code) {
        return "o" + UUID.nameUUIDFromBytes(code.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private static String err(int code, String msg) {
        return Api.GSON.toJson(Api.o("errcode", code, "errmsg", msg));
    }
}
