package ttw.ttsh.app.common.model;

/**
 * The newest version on offer (/appConfig), kept under the preference apkInfo once downloaded.
 */
public class AppConfig {

    public int versionCode;
    public String versionName;
    public boolean isForcibly;
    public String directions;
    public String url;
}
