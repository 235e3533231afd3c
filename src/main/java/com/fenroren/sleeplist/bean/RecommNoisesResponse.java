/*
 * Field-for-field shape of a recommended-noises reply: a count plus a list of Data records, each
 * pointing to a NoiseWrap that titles a list of Noise entries and to its Author. All fields are
 * public and there is no logic, so it is filled by direct field mapping.
 */
package com.fenroren.sleeplist.bean;

import java.util.List;

public class RecommNoisesResponse {
   public int count;
   public List<Data> list;

   public static class Data {
      public int     func_id;
      public int     func_type;
      public NoiseWrap noises;
      public       int             created_at;
      public       String          content;
      public Author                author;
   }

   public static class NoiseWrap {
      public String       title;
      public List<Noise> list;
   }

   public  static class Noise{
      public String     name;
      public String     icon;
      public int     func_id;
      public String     color;
      public int     func_type;
      public float volume;
      public boolean     is_play;
      public boolean     needcoin;
   }

   public  static class Author{
      public String name;
      public String avatar;
      public long   id;
      public long   vip_expires;
   }


}
