/*
 * Looks up localized labels and message templates in resource bundles and fills in the op0–op3
 * placeholders of the templates. A missing key yields "" instead of an exception. getLabelKey does
 * the reverse lookup: it scans the English or the Japanese label table, chosen by the LANG entry,
 * to turn a shown label back into its key.
 */
package quameza.data;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class LabelMgr {
    public LabelMgr() {
    }

    /**
     * The bundle is loaded on every call using the default locale. A missing key returns "", but a
     * missing bundle still throws, because getBundle sits outside the try.
     */
    public static String getString(String key) {
        ResourceBundle bsl=ResourceBundle.getBundle("quameza.data.LabelResource");

        String msg="";
        try {
            msg=bsl.getString(key);
        }
        catch(java.util.MissingResourceException e) {
            return msg;
        }

        return msg;
    }

    /**
     * Replaces every occurrence of op0, then of op1, then of op2. For example, "A op0 B op0" with
     * op0 "x" gives "A x B x". A tail is appended only when text follows the placeholder.
     */
    public static String getMsgString(String MsgID,String op0,String op1,String op2){
        ResourceBundle bsl=ResourceBundle.getBundle("quameza.data.MessageResource");
        String msg="";
        String strsarch="";
        int stripos=0;
        String strwork="";

        try {
            msg=bsl.getString(MsgID);
        }
        catch(java.util.MissingResourceException e) {
            return msg;
        }

        for(int i=0;i<3;i++){
            strsarch="op"+i;
            while((stripos = msg.indexOf(strsarch,0))!=-1){
                strwork=msg;
                switch(i){
                case 0:
                    msg=msg.substring(0,stripos)+op0;
                    break;
                case 1:
                    msg=msg.substring(0,stripos)+op1;
                    break;
                case 2:
                    msg=msg.substring(0,stripos)+op2;
                    break;
                }
                if (stripos+3<strwork.length())msg=msg+strwork.substring(stripos+strsarch.length());
            }
        }

        return msg;
    }

    /**
     * Later matches overwrite earlier ones, so the last key with that label wins. Any LANG other
     * than ENGLISH uses the Japanese table, an unknown label is returned as is, and an empty label
     * becomes a single space.
     */
    public static String getLabelKey(String label){
        String key="";
        if(getString("LANG").equals("ENGLISH")){
        for(int i=0; i<LabelResource.contents.length;i++){
            if(label.equals(LabelResource.contents[i][1].toString())){
                key=LabelResource.contents[i][0].toString();
            }
        }
        }else{
        for(int i=0; i<LabelResource_ja.contents.length;i++){
            if(label.equals(LabelResource_ja.contents[i][1].toString())){
                key=LabelResource_ja.contents[i][0].toString();
            }
        }
        }

        if(key.equals(""))key=label;
        if(key.equals(""))key=" ";
        return key;
    }

    public static String getExceptionString(Exception e){
        final StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        return stringWriter.toString();
    }

   /**
    * Unlike the three-argument form, only the first occurrence of each placeholder is replaced,
    * and the loop stops at the first placeholder that is missing. For example, a template with op0
    * and op2 but no op1 keeps op2 as written.
    */
   public static String getMsgString(String MsgID,String op0,String op1,String op2,String op3){
        ResourceBundle bsl=ResourceBundle.getBundle("quameza.data.MessageResource");
        String msg="";
        String strsarch="";
        int stripos=0;
        String strwork="";
        try {
            msg=bsl.getString(MsgID);
        }
        catch(java.util.MissingResourceException e) {
            return msg;
        }
        for(int i=0;i<4;i++){
            strsarch="op"+i;
            strwork=msg;
            if((stripos = msg.indexOf(strsarch,0))!=-1){
                switch(i){
                case 0:
                    msg=msg.substring(0,stripos)+op0;
                    break;
                case 1:
                    msg=msg.substring(0,stripos)+op1;
                    break;
                case 2:
                    msg=msg.substring(0,stripos)+op2;
                    break;
                case 3:
                    msg=msg.substring(0,stripos)+op3;
                    break;
                }
                if (stripos+3<strwork.length())msg=msg+strwork.substring(stripos+strsarch.length());
            }else{
                break;
            }
        }
        return msg;
    }
}
