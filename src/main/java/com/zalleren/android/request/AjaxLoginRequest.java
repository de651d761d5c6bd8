/*
 * Posts an email and password as a form to the site's language-specific signin page on a
 * background thread and logs the response body. post stores the credentials and starts the thread.
 * run builds the URL from the saved language, installs process-wide HTTPS defaults, writes the
 * encoded form and reads the reply line by line. Nothing is returned to the caller, and errors are
 * only logged.
 */
package com.zalleren.android.request;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zalleren.android.util.FileUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;

public class AjaxLoginRequest extends Thread {

    // 系统默认的主机名校验器，在替换默认值之前取得
    private static final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER =
            HttpsURLConnection.getDefaultHostnameVerifier();

    public String mEmail;
    public String mPassWord;

    /**
     * Thread.start may run only once per instance, so a second post on the same object throws
     * IllegalThreadStateException; use a new instance for each login.
     */
    public void post(String name, String psw) {
        this.mEmail = name;
        this.mPassWord = psw;
        start();
    }

    @Override
    public void run() {
        super.run();

        String language = FileUtil.loadString("pref_language");
        String url = "https://gm.store.example/" + language + "/signin";

        try {

            // setFollowRedirects and the two HttpsURLConnection defaults below are static, so they
            // affect every connection opened later anywhere in the process, not just this one.
            HttpURLConnection.setFollowRedirects(true);

            SSLContext ssl = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults.
            ssl.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new MyHostnameVerifier());

            // 链接地址
            URL AjaxLoginUrl = new URL(url);

            // 根据上面的地址，打开链接
            HttpsURLConnection connection =
                    (HttpsURLConnection) FirebasePerfUrlConnection.instrument(
                            AjaxLoginUrl.openConnection());
            // 保留连接输出流
            connection.setDoOutput(true);
            // 保证设置可以取出连接中的文本
            connection.setDoInput(true);


            // 上传参数字符串 -- 账号和密码

            StringBuilder params = new StringBuilder();
            // Each value is URL-encoded as UTF-8, so the body is plain ASCII and its byte count
            // below equals its character count; for example, "a b" becomes "a+b".
            params.append("email").append("=").append(URLEncoder.encode(mEmail, "UTF-8")).append("&")
                    .append("password").append("=").append(URLEncoder.encode(mPassWord, "UTF-8"));

            // 设置请求方式为 POST
            connection.setRequestMethod("POST");

            // 配置请求内容
            connection.setRequestProperty("Content-Length",
                    String.valueOf(params.toString().getBytes().length));
            connection.setRequestProperty("Charset", "UTF-8");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            connection.setRequestProperty("Cookie",
                    "ci-language=" + language + ";domain=gm.store.example;path=/;Secure;SameSite=None");

            // 连接，从上述至此的配置必须要在 connect 之前完成

            // 获取输出流
            OutputStream out = connection.getOutputStream();
            // getOutputStream opens the connection itself, so the connect() call after writing has
            // no further effect.
            out.write(params.toString().getBytes());
            out.flush();
            out.close();

            connection.connect();

            // 从输入流读取返回内容
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            String line;
            StringBuffer buffer = new StringBuffer();
            // readLine drops line breaks, so a multi-line reply is logged as one joined string.
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            Log.d("sfsdfsd", buffer.toString());
        } catch (Exception e) {
            Log.e(AjaxLoginRequest.class.getName(), e.getMessage());
        }
    }

    /**
     * Passes every check to the verifier that was the default when this class loaded, so
     * installing it as the default keeps the same host name checks.
     */
    public class MyHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return DEFAULT_HOSTNAME_VERIFIER.verify(s, sslSession);
        }
    }
}
