/*
 * Static helpers for an Android app: a connectivity check, a bounded random integer, device and
 * account identifiers, resource lookups by name, unicode-escape decoding, date parsing and date
 * search in text, mapping a date to one of twelve list entries, an in-place shuffle and tag
 * stripping. Apart from the compiled pattern in HtmlRemoval, no state is kept between calls.
 * getContenutoPresentazione and getValoriDaRisorsaFile read MainActivity.context, and so does
 * trasformaStringaInData when azzeraTime is true, so that field must be set before these run.
 */
package com.talbeto.quizbot.model.droid;

import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;

import com.talbeto.quizbot.MainActivity;
import com.talbeto.quizbot.appSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {
  /**
   * Returns true only for a connected active network. A null context, no active network, or any
   * exception from the query gives false.
   */
  public static boolean isNetworkAvailable(Context context) {
    if (context == null) return false;

    ConnectivityManager connectivityManager = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean connected = false;
    try{
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      connected = networkInfo != null && networkInfo.isConnected();
      return connected;
    }catch (Exception ex) {
      return false;
    }
  }

  /**
   * Result lies in [min, max): for min 3 and max 7, nextInt(4) gives 0..3, so the result is 3..6.
   * Equal bounds return min, and max below min makes nextInt throw.
   */
  public static int getNumero(int min,int max){
    Random rand = new Random();
    if(min != max)
      return min + rand.nextInt(max - min);
    else
      return min;

  }

  /**
   * Returns -1 for a null date, otherwise the year in the default time zone.
   */
  public static int getYearFromDate(Date dateTime) {
    int risp = -1;
    if (dateTime != null){
      Calendar cal = Calendar.getInstance();
      cal.setTime(dateTime);
      risp =  cal.get(Calendar.YEAR);
    }
    return risp;
  }

  /**
   * Uses the first "com.google" account name. With no such account, the [0] index throws and the
   * exception is swallowed, so an empty result falls back to manufacturer and model joined by a
   * space.
   */
  public static String getIdentificativoGoogle(Context context) {
    String risp = "";
    String possibleEmail;
    try {
      possibleEmail = AccountManager.get(context).getAccountsByType("com.google")[0].name;
      risp = possibleEmail;
    } catch (Exception e)  {

    }

    if(risp == null || risp.equals("")){
      possibleEmail = "";
      try {
        possibleEmail = Build.MANUFACTURER + " " + Build.MODEL;
        risp = possibleEmail;
      } catch (Exception e1) {
      }
    }
    return  risp;
  }

  public static String getModelloTelefono() {
    String risp = "Uknown";
      try {
        risp = Build.MANUFACTURER + " " + Build.MODEL;
      } catch (Exception e) {
      }
    return  risp;
  }

  public static String getVersionName() {
      return  "1.0.0";
  }

  public static String  decodificaUnicode(String _testoDaDecodificare){
    CharSequence sspace = Html.fromHtml(_testoDaDecodificare);
    String string = sspace.toString();
    Pattern pattern = Pattern.compile("\\\\u([0-9a-f]{4})");
    Matcher matcher = pattern.matcher(string);
    while (matcher.find()) {
      String unicodeChar = matcher.group().split(" ")[0].replace("\\","");
      String[] unicodeCharArray = unicodeChar.split("u");
      String myChar = "";
      for (int i =1; i < unicodeCharArray.length; i++){
        myChar += (char) Integer.parseInt(unicodeCharArray[i],16);
      }
      string = string.replace(unicodeChar, myChar);
    }
    return string.replace("\\","");
  }

  /**
   * An unknown name gives id 0, for which getString throws Resources.NotFoundException, so a
   * missing key surfaces as an exception, not null.
   */
  public static String getValoreDaChiaveRisorsaFile(String chiave, Context _context){
    return _context.getString(_context.getResources().getIdentifier(chiave, "string", _context.getPackageName()));
  }

  /**
   * Returns the id itself, 0 when no resource has that name; the raw and drawable variants below
   * behave the same way.
   */
  public static int getColoreDaChiaveRisorsaFile(String chiave, Context _context){
    return _context.getResources().getIdentifier(chiave, "color", _context.getPackageName());
  }

  public static int getSuonoDaChiaveRisorsaFile(String chiave, Context _context){
    return _context.getResources().getIdentifier(chiave, "raw", _context.getPackageName());
  }

  public static int getDrawableDaChiaveRisorsaFile(String chiave, Context _context)
  {
    return _context.getResources().getIdentifier(chiave, "drawable", _context.getPackageName());
  }


  /**
   * Needs a non-null date and at least twelve entries. Index 0 covers 21 March–19 April, and each
   * later index covers the next range: 9 runs from 22 December to 19 January, 10 from 20 January,
   * and 11 from 19 February to 20 March. Every day falls in some range, so "" is never returned.
   */
  public static String ZodiacSign(Date stringDate, ArrayList<String> _tipoSegni) {
    String zodiacSign = "";
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(stringDate);

    // Calendar.MONTH is zero-based.
    int month = calendar.get(Calendar.MONTH) +1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    // && binds tighter than ||, so this reads as (December and its days) or (January and its
    // days).
    if (month == 12 && (day >= 22 && day <= 31) || month == 1 && (day >= 1 && day <= 19)) {
      zodiacSign = _tipoSegni.get(9);
    }

    if (month == 1 && (day >= 20 && day <= 31) || month == 2 && (day >= 1 && day <= 18)) {
      zodiacSign = _tipoSegni.get(10);
    }

    if (month == 2 && (day >= 19 && day <= 29) || month == 3 && (day >= 1 && day <= 20)) {
      zodiacSign = _tipoSegni.get(11);
    }
    if (month == 3 && (day >= 21 && day <= 31)) {
      zodiacSign = _tipoSegni.get(0);
    }
    if (month == 4 && (day >= 1 && day <= 19)) {
      zodiacSign = _tipoSegni.get(0);
    }
    if (month == 4 && (day >= 20 && day <= 30)) {
      zodiacSign = _tipoSegni.get(1);
    }
    if (month == 5 && (day >= 1 && day <= 20)) {
      zodiacSign = _tipoSegni.get(1);
    }
    if (month == 5 && (day >= 21 && day <= 31)) {
      zodiacSign = _tipoSegni.get(2);
    }
    if (month == 6 && (day >= 1 && day <= 21)) {
      zodiacSign = _tipoSegni.get(2);
    }
    if (month == 6 && (day >= 22 && day <= 30)) {
      zodiacSign = _tipoSegni.get(3);
    }
    if (month == 7 && (day >= 1 && day <= 22)) {
      zodiacSign = _tipoSegni.get(3);
    }
    if (month == 7 && (day >= 23 && day <= 31)) {
      zodiacSign = _tipoSegni.get(4);
    }
    if (month == 8 && (day >= 1 && day <= 22)) {
      zodiacSign = _tipoSegni.get(4);
    }
    if (month == 8 && (day >= 23 && day <= 31)) {
      zodiacSign = _tipoSegni.get(5);
    }
    if (month == 9 && (day >= 1 && day <= 22)) {
      zodiacSign = _tipoSegni.get(5);
    }
    if (month == 9 && (day >= 23 && day <= 30)) {
      zodiacSign = _tipoSegni.get(6);
    }
    if (month == 10 && (day >= 1 && day <= 22)) {
      zodiacSign = _tipoSegni.get(6);
    }
    if (month == 10 && (day >= 23 && day <= 31)) {
      zodiacSign = _tipoSegni.get(7);
    }
    if (month == 11 && (day >= 1 && day <= 21)) {
      zodiacSign = _tipoSegni.get(7);
    }
    if (month == 11 && (day >= 22 && day <= 30)) {
      zodiacSign = _tipoSegni.get(8);
    }
    if (month == 12 && (day >= 1 && day <= 21)) {
      zodiacSign = _tipoSegni.get(8);
    }
    if (month == 12 && (day >= 22 && day <= 31)) {
      zodiacSign = _tipoSegni.get(9);
    }
    return zodiacSign;
  }

  /**
   * Shuffles the list in place and returns the same list. For three items, the first pass swaps a
   * random index 0..2 with slot 2, and the second swaps 0..1 with slot 1. Lists of zero or one
   * item are unchanged.
   */
  public static ArrayList<String> ShuffleList(ArrayList<String> _elenco) {
    int n = _elenco.size();
    String random;
    Random rand = new Random();

    // Scambia ogni elemento, dal fondo, con uno scelto a caso tra i precedenti
    while (n > 1) {
      int randomIndex = rand.nextInt(n) % n;
      n--;
      random = _elenco.get(randomIndex);
      _elenco.set(randomIndex, _elenco.get(n));
      _elenco.set(n, random);
    }
    return _elenco;
  }

  /**
   * The string must be non-empty, since charAt(0) throws on "".
   */
  public static String firstCharToUpper(String stringa) {
    return  Character.toString(Character.toUpperCase(stringa.charAt(0))) + stringa.substring(1);
  }




  /**
   * Returns the first successful parse from a fixed sequence of patterns, or null if all fail. The
   * sequence depends on azzeraTime and, when it is true, on whether the "IDCultura" value from
   * appSettings contains "en". Month names are parsed in the default locale.
   */
  public static Date trasformaStringaInData(String inputData, boolean azzeraTime) {
    Date d1 = null;
    String inputDataNoSpace = inputData.trim();
    String shortFormatData = inputDataNoSpace;
    // Double spaces are replaced first, so "12  Mar 2020" also becomes "12-Mar-2020".
    if (inputDataNoSpace.contains(" "))
      shortFormatData = inputDataNoSpace.replace("  ", "-").replace(" ", "-");
    if (!azzeraTime) {
      d1 = null;
      try {
        d1 = new SimpleDateFormat("dd-MMM-yyyy")
            .parse(shortFormatData);
      } catch (ParseException e) {
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MMM-yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MMMM-yy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }
      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd/MM/yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("MM/dd/yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }

      if (d1 == null) {
        try {
          d1 = new SimpleDateFormat("yyyy-MM-dd")
              .parse(shortFormatData);
          return d1;
        } catch (ParseException ex) {
        }
      } else
        return d1;
    } else if (!appSettings.getset_stringa(MainActivity.context, "IDCultura", "en", false, "").contains("en")) {
      // Without "en", only day-first forms are tried, ending with yyyy/MM/dd.
      d1 = null;
      try {
        d1 = new SimpleDateFormat("dd-MMM-yyyy")
            .parse(shortFormatData);
      } catch (ParseException e) {
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MMM-yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MM-yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }
      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MMMM-yy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd/MM/yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }

      if (d1 == null) {
        try {
          d1 = new SimpleDateFormat("yyyy/MM/dd")
              .parse(shortFormatData);
          return d1;
        } catch (ParseException ex) {
        }
      } else
        return d1;
    } else {
      // With "en", month-first MM/dd/yyyy is tried before the day-first forms.
      d1 = null;
      try {
        d1 = new SimpleDateFormat("MM/dd/yyyy")
            .parse(shortFormatData);
      } catch (ParseException e) {
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MMM-yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }

      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MMM-yyyy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }
      if (d1 == null) {
        d1 = null;
        try {
          d1 = new SimpleDateFormat("dd-MMMM-yy")
              .parse(shortFormatData);
        } catch (ParseException e) {
        }
      }
      if (d1 != null) {
        return d1;
      } else {
        try {
          d1 = new SimpleDateFormat("dd/MM/yyyy")
              .parse(shortFormatData);

        } catch (ParseException ex) {
        }
        return d1;
      }
    }
    return null;
  }

  /**
   * Tries four patterns from most to least specific and returns the first match, or "" when none
   * matches or anything throws. Each '.' accepts any separator. For example, in "born 12/03/1990"
   * the first two patterns fail and the third yields "12/03/1990".
   */
  public static String findDate(String input, String DateType) {
    String date = "";
    try {
      Pattern p1 = Pattern.compile("[0123456789]?\\d{4}.[0123]?\\d.\\d{2}");
      Pattern p2 = Pattern.compile("\\d{1,2}.\\w{3,15}.\\d{4}");
      Pattern p3 = Pattern.compile("\\d{1,2}.\\d{1,2}.\\d{4}");
      Pattern p4 = Pattern.compile("\\d{1,4}.\\d{1,4}.\\d{1,4}");
      Matcher m1 = p1.matcher(input);
      Boolean trovato = false;
      if (m1.find()) {
        date = m1.group();
        trovato = true;
      } else {
        m1 = p2.matcher(input);
      }

      // The non-short-circuit & still calls find after a hit, but the earlier date is kept because
      // !trovato is false.
      if (m1.find() & !trovato) {
        date = m1.group();
        trovato = true;
      } else {
        m1 = p3.matcher(input);

      }
      if (m1.find() & !trovato) {
        date = m1.group();
        trovato = true;
      } else {
        m1 = p4.matcher(input);

      }
      if (m1.find() & !trovato) {
        date = m1.group();
      }
    } catch (Exception e) {
    }
    return date;
  }

  public static class HtmlRemoval {
    /**
     * Compiled once and shared by StripTagsRegexCompiled. The lazy .*? stops at the nearest '>',
     * and '.' does not cross line breaks.
     */
    static Pattern _htmlRegex = Pattern
        .compile("<.*?>");

    public static String StripTagsRegex(String source) {
      return Pattern
          .compile("<.*?>").matcher(source).replaceAll("");
    }

    public static String StripTagsRegexCompiled(String source) {

      return _htmlRegex.matcher(source).replaceAll("");
    }

    /**
     * Copies only characters outside angle brackets into a buffer as long as the input, so writes
     * stay in bounds. For example, "a<b>c" gives "ac". A stray '>' is dropped, and text after an
     * unclosed '<' is lost.
     */
    public static String StripTagsCharArray(String source) {
      char[] array = new char[source.length()];
      int arrayIndex = 0;
      boolean inside = false;
      for (int i = 0; i < source.length(); i++) {
        char let = source.charAt(i);
        if (let == '<') {
          inside = true;
        } else if (let == '>') {
          inside = false;

        } else if (!inside) {
          array[arrayIndex] = let;
          arrayIndex++;
        }
      }
      return new String(array, 0, arrayIndex);
    }
  }

    /**
     * Removes every '[' and ']' and splits on a literal '|', so "[a|b]" gives {"a","b"}.
     */
    public static String[] getContenutoPresentazione(String _chiave) {
      return getValoreDaChiaveRisorsaFile(_chiave,MainActivity.context).replace("[","").replace("]","").split("\\|");
    }

  /**
   * Keeps the text after the first ':' only, since the limit of 2 preserves later colons, then
   * splits on ';' and trims each part: "Label: a; b" gives ["a","b"]. Text without ';' is added as
   * a single untrimmed entry.
   */
  public static ArrayList<String> getValoriDaRisorsaFile(String key) {
    ArrayList<String> _risp = new ArrayList<String>();
    int textIdentifier = MainActivity.context.getResources().getIdentifier(key, "string", MainActivity.context.getPackageName());
    String text = MainActivity.context.getString(textIdentifier);
    if (text.contains(":")) {
      String[] temp = text.split(":", 2);
      if (temp.length > 1)
        text = temp[1];
    }
    if (text.contains(";")) {
      String[] temp2 = text.split(";");
      for (int i = 0; i < temp2.length; i++) {
        _risp.add(temp2[i].trim());
      }
    } else {
      _risp.add(text);
    }
    return _risp;
  }

  public static String getOraSolare(String _zipcode) {
    String risp = "";

    return risp;

  }

  }
