package d011.dmonster.d011;

/**
 * Constants only; every field is static final, so changing a URL or ID means rebuilding the app.
 */
public class AppData {

    public static final int SPLASH_TIME = 2000;  // 스플래시 화면 대기 시간

    public static final String URL = "http://app.example";
    //============= 웹 연동을 위한 자바스크립트 연결 아이디 ================//
    public static final String WEB_APP_ID = "AndroidApp";
    public static final String WEB_IMG_ID = "img";

    public static final String URL_JSON = "http://api.example/json/query.php";


    // ============= 구글 클라우드 메세징 ================//
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    public static final String URL_REG_ID = "http://api.example/mobile/up_key.php";

}
