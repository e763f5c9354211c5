package ttw.ttsh.app.common.net;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ttw.ttsh.app.common.UrlConfig;

/**
 * Image addresses and price numbers.
 */
public class ImageUrlBuilder {

    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    /**
     * Any path without "http" in it gets UrlConfig.baseUrl put in front.
     */
    public static String build(String path) {
        if (path == null || path.contains("http")) {
            return path;
        }
        return UrlConfig.baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    /**
     * Reads the first number in a price text, so "￥12.50" gives 12.5; text without one gives 0.
     */
    public static double toDouble(String price) {
        if (price == null) {
            return 0;
        }
        Matcher matcher = NUMBER.matcher(price.replace(",", ""));
        return matcher.find() ? Double.parseDouble(matcher.group()) : 0;
    }

    public static String formatPrice(double price) {
        return new DecimalFormat("#0.00").format(round(price));
    }

    /**
     * Rounds half up to cents.
     */
    public static double round(double price) {
        return new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
