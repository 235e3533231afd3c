/*
 * Lists help topics in a RecyclerView and routes a tap by the topic's help id. Ids -2, -1 and -3
 * start in-app actions: the background-permission screen, PermissionUtils' whitelist handling, and
 * a log upload through the Listener. Any other id opens WebViewActivity on the topic's link. The
 * class also holds two static helpers that stream a file through AES in CBC mode with PKCS5
 * padding. One encrypts and one decrypts, and the caller supplies the key and IV bytes.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.model.HelpListModel;
import com.ixlanex.brainmusic.ui.activity.BackPermissionActivity;
import com.ixlanex.brainmusic.utils.PermissionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.MyViewHolder>{
    /**
     * The field is an Activity because both startActivity and PermissionUtils.whiteListMatters are
     * called on it.
     */
    private Activity context;
    private List<HelpListModel> data;

    /**
     * uploadLog is called without a null check, so the listener must be non-null whenever the list
     * contains help id -3.
     */
    private Listener mListner;

    public interface Listener{
        public void uploadLog();
    }
    public HelpListAdapter(Activity context, List<HelpListModel> data,Listener listener){
        this.context = context;
        this.data = data;
        this.mListner = listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_help_question,parent,false));
    }


    /**
     * Streams srcFile through a CipherInputStream into destFile. The key must be 16, 24 or 32
     * bytes and the IV 16 bytes, otherwise cipher init throws. A missing source raises
     * NullPointerException with the message 文件不存在 ("file does not exist").
     */
    public static void encryptFile(byte[] rawKey,byte[] rawIv,File srcFile,File destFile) throws Exception {
        if(!srcFile.exists()){
            throw new NullPointerException("文件不存在");
        }
        // The output stream below opens in append mode. Without this delete, new ciphertext would
        // be added after the old file's bytes.
        if(destFile.exists()){
            destFile.delete();
        }
        SecretKeySpec key = new SecretKeySpec(rawKey, "AES");
        IvParameterSpec iv = new IvParameterSpec(rawIv);
        //加密解密器
        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key,iv);
        FileInputStream in = null;
        in = new FileInputStream(srcFile);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destFile,true);
            // 512 KiB plus one 16-byte AES block, 524,304 bytes in all. Each read fills at most
            // that much.
            byte[] buff = new byte[1024*512+16];
            CipherInputStream cin = new CipherInputStream(in, cipher);
            int read = -1;
            // CipherInputStream finishes the cipher at end of input, so the padded last block is
            // written before read returns -1. A 100-byte file becomes 112 bytes, and a 32-byte
            // file becomes 48.
            while((read = cin.read(buff))!= -1){
                out.write(buff, 0, read);
                out.flush();
            }
        } finally {
            if(out != null){
                out.close();
            }
            in.close();
        }
    }

    /**
     * Mirrors encryptFile with DECRYPT_MODE, so the same key and IV bytes must be passed. The
     * padding is stripped at the end, so the 112 bytes from a 100-byte file come back as 100.
     */
    public static void decryptFile(byte[] rawKey,byte[] rawIv,File srcFile,File destFile) throws Exception {
        if(!srcFile.exists()){
            throw new NullPointerException("文件不存在");
        }
        if(destFile.exists()){
            destFile.delete();
        }


        SecretKeySpec key = new SecretKeySpec(rawKey, "AES");
        IvParameterSpec iv = new IvParameterSpec(rawIv);
        //加密解密器
        Cipher cipher = null;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key,iv);
        FileInputStream in = null;
        in = new FileInputStream(srcFile);
        FileOutputStream out = null;
        try {
            // Append mode, so the delete of destFile above keeps old contents out of the
            // plaintext.
            out = new FileOutputStream(destFile,true);
            byte[] buff = new byte[1024*512+16];
            CipherInputStream cin = new CipherInputStream(in, cipher);
            int read = -1;
            while((read = cin.read(buff))!= -1){
                out.write(buff, 0, read);
                out.flush();
            }
        } finally {
            if(out != null){
                out.close();
            }
            in.close();
        }
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        // Captured as final so the click handler acts on this row's model rather than reading data
        // again.
        final HelpListModel userInfoList = data.get(position);
        holder.tvItemName.setText(userInfoList.getHelp_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negative ids are reserved for built-in actions. Only other ids use help_link.
                if(userInfoList.getHelp_id() == -2){
                    context.startActivity(new Intent(context, BackPermissionActivity.class));
                }else if(userInfoList.getHelp_id()==-1){
                    PermissionUtils.whiteListMatters(context);
                }else if(userInfoList.getHelp_id()==-3){
                    //上传日志
                    mListner.uploadLog();
                }
                else{
                    // The link is passed to WebViewActivity under the extra key "webViewUrl".
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl",userInfoList.getHelp_link()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvItemName;
        ImageView imgItemArrow;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
