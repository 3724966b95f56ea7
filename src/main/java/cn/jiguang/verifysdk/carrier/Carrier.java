package cn.jiguang.verifysdk.carrier;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The carrier channels this build can serve: a channel counts when its carrier SDK is on the
 * class path ("CM" China Mobile, "CT2" China Telecom).
 */
public class Carrier {

    public static List<String> getChannels() {
        return new ArrayList<>(getLocalChannels());
    }

    public static Set<String> getLocalChannels() {
        Set<String> channels = new LinkedHashSet<>();
        if (hasClass("com.cmic.sso.sdk.auth.AuthnHelper")) {
            channels.add("CM");
        }
        if (hasClass("cn.com.chinatelecom.account.api.CtAuth")) {
            channels.add("CT2");
        }
        return channels;
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name, false, Carrier.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
