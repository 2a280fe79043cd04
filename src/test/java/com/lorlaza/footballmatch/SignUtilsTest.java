/*
 * Checks the request signature against an MD5 built here: parameters in key order joined with &,
 * the key text appended, whatever order the map holds them in, and any earlier sign parameter left
 * out.
 */
package com.lorlaza.footballmatch;

import static org.junit.Assert.assertEquals;

import com.lorlaza.footballmatch.utils.SignUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign every request carries: parameters sorted by key, joined as k=v&..., the key appended, md5 in hex. */
@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive, and %032x pads to 32 hex digits
        // so leading zero bytes are not dropped.
        return String.format("%032x", new BigInteger(1, d));
    }

    @Test
    public void signsSortedParametersWhateverTheirOrder() throws Exception {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("userId", 12);
        params.put("token", "abc");
        params.put("time", "1528300000");
        String expected = md5("time=1528300000&token=abc&userId=12YOUR_SIGN_KEY");
        assertEquals(expected, SignUtils.getSign(params));

        // A HashMap keeps no insertion order, so getting the same sign here shows getSign sorts
        // the keys itself.
        Map<String, Object> reversed = new HashMap<>();
        reversed.put("time", "1528300000");
        reversed.put("userId", 12);
        reversed.put("token", "abc");
        assertEquals(expected, SignUtils.getSign(reversed));
    }

    @Test
    public void leavesAnEarlierSignOutAndMatchesTheScreensInlineSign() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("time", "1528300000");
        // The stale sign must stay out of the signed text, so only time is signed.
        params.put("sign", "stale");
        // the Hall of Fame screen signs its one field inline: md5("time=" + time + key)
        assertEquals(md5("time=1528300000YOUR_SIGN_KEY"), SignUtils.getSign(params));
    }
}
