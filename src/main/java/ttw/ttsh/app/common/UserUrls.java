/*
 * Account, address, region and collection endpoints. Each entry appends a route to the shared
 * root, which is fixed once UrlConfig loads, so changing the debug flag later does not change
 * these values.
 */
package ttw.ttsh.app.common;

public interface UserUrls {

    String signupUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/signup";//注册

    String editPassUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/editPass";//修改密码

    String codeUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/code";//验证码

    /**
     * Unlike the other entries, this targets a page script under the root, with its whole query
     * fixed in the string, not an ecmobile route.
     */
    String articleUrl = UrlConfig.baseUrl + "mobile/index.php?m=default&c=article&a=info&aid=6";

    String signinUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/signin";

    String infoUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/info";

    String addressInfoUrl = UrlConfig.baseUrl + "ecmobile/?url=/address/info";

    String addressListUrl = UrlConfig.baseUrl + "ecmobile/?url=/address/list";

    String addressUpdateUrl = UrlConfig.baseUrl + "ecmobile/?url=/address/update";

    String addressAddUrl = UrlConfig.baseUrl + "ecmobile/?url=/address/add";

    String addressSetDefaultUrl = UrlConfig.baseUrl + "ecmobile/?url=/address/setDefault";

    String addressDeleteUrl = UrlConfig.baseUrl + "ecmobile/?url=/address/delete";

    String regionUrl = UrlConfig.baseUrl + "ecmobile/?url=/region";

    String collectListUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/collect/list";

    String collectCreateUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/collect/create";

    String collectDeleteUrl = UrlConfig.baseUrl + "ecmobile/?url=/user/collect/delete";

}
