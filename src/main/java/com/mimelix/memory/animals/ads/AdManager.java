/*
 * Fetches a cross-promotion entry from a remote text file along with its image, and records which
 * entry is current. start runs readDialogGameFile and then downloadDialogImages on a single
 * background thread when the network is up. It then posts to the main thread to compare the new
 * promoteCode with the one MainActivity holds. Results live in static fields (app name, link,
 * store URIs, code, bitmap) that other classes can read. The constructor runs
 * checkGooglePlayInstalled before any read, because the non-zero flag branch builds the link from
 * appStoreURI.
 */
package com.mimelix.memory.animals.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.mimelix.memory.animals.MainActivity;
import com.mimelix.memory.animals.SharedPreference;
import com.mimelix.memory.animals.tools.NetworkStats;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdManager{
    MainActivity activity;
    /**
     * Name of the remote text file, appended to baseUrl when it is read.
     */
    String dialogFileName="f_memorymatch.txt";
    public static String promoteAppName;
    public static String promoteLink;
    public static String appStoreURI;
    public static String devStoreURI;
    /**
     * Code of the current promotion; only a successful parse of the file's opening lines changes
     * it.
     */
    public static int promoteCode=0;
    public static Bitmap promoteMain;
    SharedPreference preferences;
    ExecutorService executor;
    Handler handler;
    public AdManager(MainActivity activity) {
        this.activity = activity;
        executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        checkGooglePlayInstalled();
        preferences=new SharedPreference("pref_name","pref_key");
        // Field initializers run before the constructor body, so this choice overrides the value
        // given where baseUrl is declared. API 19 and below get plain HTTP, later versions HTTPS.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            this.baseUrl = "http://promo.example/wp-content/uploads/AdManagerInterstitial/";
        }else {
            this.baseUrl = "https://promo.example/wp-content/uploads/AdManagerInterstitial/";
        }
    }
    private void checkGooglePlayInstalled() {
        try {
            // getPackageInfo throws when the store app package is absent, so the catch branch
            // falls back to web store addresses.
            activity.getPackageManager().getPackageInfo("com.android.vending", 0);
            appStoreURI = "market://details?id=";
            devStoreURI="market://search?q=pub:Example Publisher";
        } catch ( Exception e ) {
            appStoreURI = "http://play.google.com/store/apps/details?id=";
            devStoreURI="http://play.google.com/store/search?q=Example Publisher";
        }
    }
    private Bitmap downloadImage(String fileName) {
        Bitmap bitmap;
        InputStream inputStream;
        try {
            inputStream = openHttpConnection(fileName);
            // A null stream means the server answered with something other than 200, so nothing is
            // decoded.
            if (inputStream == null){
                return null;
            }
            // decodeStream returns null for data it cannot decode, and downloadDialogImages treats
            // that the same as a failed download.
            bitmap =  BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }
    public static boolean exists(String URLName){
        try {
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con =
                    (HttpURLConnection) new URL(URLName).openConnection();
            // A HEAD request fetches only the status. Only a 200 counts as existing, and any
            // exception yields false.
            con.setRequestMethod("HEAD");
            return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    String baseUrl="https://promo.example/wp-content/uploads/AdManagerInterstitial/";
    private InputStream openHttpConnection(String fileName) throws IOException {
        InputStream in = null;
        URL url = new URL(fileName);
        URLConnection conn = url.openConnection();
        // Only HTTP or HTTPS connections are accepted; anything else fails before a request is
        // made.
        if (!(conn instanceof HttpURLConnection)){
            throw new IOException("Not an HTTP connection");
        }
        try {
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            httpConn.setAllowUserInteraction(false);
            httpConn.setInstanceFollowRedirects(true);
            httpConn.setRequestMethod ("GET");
            httpConn.connect();
            int responseCode = httpConn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = httpConn.getInputStream();
            }
        }
        catch (Exception exception) {
            // Any failure while connecting becomes an IOException, which downloadImage catches and
            // maps to null.
            throw new IOException("Error connecting");
        }
        return in;
    }
    public void downloadDialogImages(){
        //download promoteImage
        if(promoteAppName!=null && !promoteAppName.equals("")){
            promoteMain = downloadImage(baseUrl + promoteAppName + ".png");
            System.err.println("getDialogeNoShow png image:"+promoteMain);
            // When no image could be fetched, the no-show preference is set to true.
            if (promoteMain==null) preferences.setDialogNoShow(activity,true);
        }
    }
    public void readDialogGameFile(){
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new URL(this.baseUrl + this.dialogFileName).openStream()));
            Random random=new Random();
            ArrayList<String> lines=new ArrayList<>(),appNames= new ArrayList<>();
            // The first line chooses the format. A 0 means a list: the code, one skipped line, a
            // count n, then n links followed by n app names. Any other value is itself the code,
            // followed by one app name. For example, n = 3 with nextInt(3) returning 1 picks the
            // second link and the second name together.
            int flag=Integer.parseInt(in.readLine());
            System.err.println("getDialogeNoShow reading flag:"+flag);
            if(flag==0){
                promoteCode=Integer.parseInt(in.readLine());
                System.err.println("getDialogeNoShow reading:"+promoteCode);
                in.readLine();
                int len=Integer.parseInt(in.readLine());
                for(int i=len;i>0;--i){
                    lines.add(in.readLine());
                }
                for(int i=len;i>0;--i){
                    appNames.add(in.readLine());
                }
                // A count of zero makes nextInt throw, and a missing line gives parseInt a null.
                // Either way the silent catch leaves promoteAppName and promoteLink at earlier
                // values, though promoteCode may already be updated.
                int chance=random.nextInt(len);
                String link=lines.get(chance);
                promoteAppName=appNames.get(chance);
                promoteLink =link;
            }else{
                promoteCode=flag;
                System.err.println("getDialogeNoShow reading 2:"+promoteCode);
                promoteAppName=in.readLine();
                promoteLink=appStoreURI+promoteAppName;
            }
        } catch (Exception ignored) {
        }
    }
    public void start(){
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Network work stays on the executor thread; only the comparison and the calls
                // into the activity run on the main thread through the handler.
                if(NetworkStats.isNetworkAvailable(activity)){readDialogGameFile();downloadDialogImages();}
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(NetworkStats.isNetworkAvailable(activity)) {
                            System.err.println("getDialogeNoShow change if before"+activity.getPromoteCode()+","+promoteCode);
                            // A changed code sets the no-show preference to false, so a new
                            // promotion is not held back by an earlier no-show setting.
                            if(promoteCode!=activity.getPromoteCode()){
                                System.err.println("getDialogeNoShow change if"+activity.getPromoteCode()+","+promoteCode);
                                preferences.setDialogNoShow(activity,false);
                            }else{
                                System.err.println("getDialogeNoShow change else"+activity.getPromoteCode()+","+promoteCode);

                            }
                            // Stored in the activity so the next start compares against this code.
                            activity.setPromoteCode(promoteCode);
                        }
                    }
                });
            }
        });
    }
}
