/*
 * A process-wide singleton that exchanges string-path messages with one connected wearable node
 * through the wearable OMS NodeClient and MessageClient. Construction registers a node listener,
 * which stores the connected node that every send needs, and a message listener that hands each
 * incoming message to analysisData. analysisData routes messages by path to the registered
 * callbacks or answers them directly. Sends made through sendMessage are dropped until the watch
 * sends START_MSG and again after STOP_MSG, while forceMessage ignores that gate. release detaches
 * both listeners and the next getInstance call reattaches them.
 */
package com.zenvitor.xinchao.oppowearlibrary;

import android.content.Context;
import android.util.Log;

import com.zenvitor.xinchao.oppowearlibrary.model.NapModel;
import com.zenvitor.xinchao.oppowearlibrary.model.OppoJumpModel;
import com.zenvitor.xinchao.oppowearlibrary.model.SynchronizeData;
import com.heytap.wearable.oms.MessageClient;
import com.heytap.wearable.oms.MessageEvent;
import com.heytap.wearable.oms.Node;
import com.heytap.wearable.oms.NodeClient;
import com.heytap.wearable.oms.Wearable;
import com.heytap.wearable.oms.common.ResultCallback;

public class OppoWearMessager {
    public static final String NAP_TASK = "NAP_TASK";
    private static final String INIT_TASK = "INIT_TASK";
    public static final String NAP_VOLUME_TASK = "NAP_VOLUME_TASK";
    public static final String SYS_VOLUME_TASK = "SYS_VOLUME_TASK";
    public static final String GET_RECOMMEND_NOISE_DATA_TASK = "GET_RECOMMEND_NOISE_DATA_TASK";
    public static final String GET_RECOMMEND_MORE_NOISE_DATA_TASK = "GET_RECOMMEND_MORE_NOISE_DATA_TASK";
    public static final String NOISE_PLAY_MESSAGE = "NOISE_PLAY_MESSAGE";
    public static final String NOISE_PLAY_STATUS = "NOISE_PLAY_STATUS";
    public static final String NOISE_PLAY_STOCHASTIC = "NOISE_PLAY_STOCHASTIC";

    public static final String CLICK_NAP_LIST = "CLICK_NAP_LIST";
    public static final String SHOW_NOISE = "SHOW_NOISE";
    public static final String VIEW_LIST_TIME = "VIEW_LIST_TIME";

    public static final String START_MSG = "START_MSG";
    public static final String STOP_MSG = "STOP_MSG";
    public static final String INIT_NOISES = "INIT_NOISES";
    public static final String SELECT_NOISES = "SELECT_NOISES";
    public static final String GET_NOISE_PLAY_DATA = "GET_NOISE_PLAY_DATA";
    public static final String WEAR_OS_REQUEST_INIT_TASK = "WEAR_OS_REQUEST_INIT_TASK";
    public static final String GO_SLEEPING = "GO_SLEEPING";
    private static final String SELECT_NAP = "SELECT_NAP";
    /**
     * Read only by the constructor, so only the Context passed to the very first getInstance call
     * is used for the clients. release clears it, and a later getInstance stores a new one that is
     * no longer used.
     */
    private static Context mContext;
    private Node node;
    private NodeClient nodeClient;
    private NodeClient.OnNodeChangedListener onNodeChangedListener;
    private MessageClient messageClient;
    private MessageClient.OnMessageReceivedListener onMessageReceivedListener;


    private SynchronizeData mSynchronizeData;
    private OnOppoMessageListener mOnOppoMessageListener;
    private OnOppoVolumeListener mOnOppoVolumeListener;
    private OnOppoNoiseListener mOnOppoNoiseListener;
    private OnOppoInitedNoisesListener mOnOppoInitedNoisesListener;
    private NapModel mNapModel = new NapModel();
    private OppoJumpModel mOppoJumpModel;
    /**
     * Starts false, so nothing goes out through sendMessage until the watch sends START_MSG.
     * STOP_MSG closes the gate again.
     */
    private boolean canSendMsg = false;
    /**
     * Holds the last noise-play string. sendPlayNoiseMessage compares against it to skip repeats,
     * and it is replayed when the watch asks for noise data. Until something is recorded it is
     * empty, so a replay carries no bytes.
     */
    private String finalRes = "";
    /**
     * Set by release and cleared by getInstance, both under the class lock, so the listeners are
     * re-added at most once per release.
     */
    private boolean released = false;

    private OppoWearMessager() {
        initWearable(mContext);
    }

    public static synchronized OppoWearMessager getInstance(Context context) {
        if (mContext == null) {
            mContext = context;
        }
        // mContext must be assigned above before this first touch of the holder class, because
        // loading the holder runs the constructor, which reads mContext.
        OppoWearMessager instance = OppoWearMessagerHolder.OPPO_WEAR_MESSAGER;
        // After release the same instance is reused, so its listeners are added back here rather
        // than creating new clients.
        if (instance.released) {
            instance.released = false;
            instance.nodeClient.addListener(instance.onNodeChangedListener);
            instance.messageClient.addListener(instance.onMessageReceivedListener);
        }
        return instance;
    }

    public void setSynchronizeData(SynchronizeData data) {
        mSynchronizeData = data;
    }

    public void setOppoJumpModel(OppoJumpModel model) {
        mOppoJumpModel = model;
    }

    /**
     * Only types 0 to 4 are applied. Any other value leaves the previous nap type unchanged with
     * no error, e.g. setTaskType(7) does nothing.
     */
    public void setTaskType(int type) {
        if (type == 0 ||
                type == 1 ||
                type == 2 ||
                type == 3||type==4) {
            if (mNapModel == null) {
                mNapModel = new NapModel();
            }
            mNapModel.setNapType(type);
        }
    }


    /**
     * Skips the canSendMsg gate and attaches no result callback. It is used for replies the watch
     * explicitly requested, and it does nothing while no node is connected.
     */
    public synchronized void forceMessage(String path, byte[] data) {
        if (node != null) {
            messageClient.sendMessage(node.getId(), path, data);
        }
    }

    /**
     * Writes the values into the shared mNapModel before serialising it, so getNapModel sees them
     * afterwards. If the gate is closed or no node is connected, finalCallback is never invoked.
     * Exceptions are swallowed.
     */
    public void sendNapMessage(int status,long sumTime, long currentTime,ResultCallback<MessageClient.SendMessageResult> finalCallback) {
        try {
            mNapModel.setStatus( status);
            mNapModel.setCurrentTime( currentTime);
            mNapModel.setSumTime(sumTime);
            sendMessage(NAP_TASK, mNapModel.toBytes(), finalCallback);
        } catch (Exception e) {
        }

    }


    /**
     * The first argument becomes the message path and the bytes of the second become the payload.
     */
    public void sendRecommendNoiseData(String json,String type) {
        try {
            sendMessage(json, type.getBytes(), null);
        } catch (Exception e) {
        }
    }

    /**
     * The first argument becomes the message path. The payload is the decimal text of isShow, so 1
     * is sent as "1".
     */
    public void sendAppStatus(String json,int isShow) {
        try {
            sendMessage(json, String.valueOf(isShow).getBytes(), null);
        } catch (Exception e) {
        }
    }

    /**
     * Overwrites the deduplication value. For example, setting "" makes the next
     * sendPlayNoiseMessage send even if its fields match the previous call.
     */
    public void setFinalRes(String res){
        finalRes=res;
    }
    public synchronized void sendPlayNoiseMessage(String version, String noiseName, String path, boolean isUserNeed, int isLoop,long userNeedTime, int _res, int dataType,int progress) {
        try {
            // The nine fields are joined with commas in a fixed order. Example: "2", "rain",
            // "/a.mp3", true, 0, 600, 1, 0, 30 gives "2,rain,/a.mp3,1,0,600,1,0,30".
            String res =version + "," + noiseName + "," + path + "," + (isUserNeed ? 1 : 0) + ","+isLoop+"," + userNeedTime + "," + _res + "," + dataType+","+progress;
            // skip sending when nothing changed since the last message
            if (finalRes.equals(res)) {
                return;
            }
            // Recorded before sendMessage runs, so a call that the closed gate or a missing node
            // drops still counts for deduplication. It can still reach the watch later through the
            // replay in analysisData.
            finalRes=res;
            sendMessage(NOISE_PLAY_MESSAGE,res .getBytes(), null);
        } catch (Exception e) {
        }
    }

    /**
     * Both the START_MSG gate and a connected node are required, otherwise the message is dropped
     * silently. The result callback may be null.
     */
    private synchronized void sendMessage(String path, byte[] bytes, ResultCallback<MessageClient.SendMessageResult> finalCallback) {
        if (!canSendMsg) {
            return;
        }
        if (node != null) {
            messageClient.sendMessage(node.getId(), path, bytes).setResultCallback(finalCallback);
        }
    }


    public void setOnOppoMessageListener(OnOppoMessageListener mOnOppoMessageListener) {
        this.mOnOppoMessageListener = mOnOppoMessageListener;
    }

    public void setOnOppoVolumeListener(OnOppoVolumeListener mOnOppoVolumeListener) {
        this.mOnOppoVolumeListener = mOnOppoVolumeListener;
    }

    public void setOnOppoNoiseListener(OnOppoNoiseListener mOnOppoNoiseListener) {
        this.mOnOppoNoiseListener = mOnOppoNoiseListener;
    }

    public void setOnOppoInitedNoisesListener(OnOppoInitedNoisesListener mOnOppoInitedNoisesListener) {
        this.mOnOppoInitedNoisesListener = mOnOppoInitedNoisesListener;
    }

    /**
     * The clients themselves are kept, so getInstance can reattach the same listener objects.
     */
    public void release() {
        nodeClient.removeListener(onNodeChangedListener);
        messageClient.removeListener(onMessageReceivedListener);
        mContext = null;
        // Uses the same lock as getInstance so the flag change is seen there.
        synchronized (OppoWearMessager.class) {
            released = true;
        }
    }


    private void initWearable(Context context) {
        try {
            // Clients are built from the application context so they do not hold on to the
            // caller's Context.
            nodeClient = Wearable.getNodeClient(context.getApplicationContext());//得到一个nodeClient
            messageClient = Wearable.getMessageClient(context.getApplicationContext());
            // Only one node is tracked. A later connection replaces it, and any disconnect clears
            // it, which stops all sending until the next connection.
            onNodeChangedListener = new NodeClient.OnNodeChangedListener() {
                @Override
                public void onPeerConnected(Node node) {
//            连接成功
                    OppoWearMessager.this.node = node;
                    if (mOnOppoMessageListener != null) {
                        mOnOppoMessageListener.isConnectApp(true);
                    }
                }

                @Override
                public void onPeerDisconnected(Node node) {
//            连接断开
                    OppoWearMessager.this.node = null;
                    if (mOnOppoMessageListener != null) {
                        mOnOppoMessageListener.isConnectApp(false);
                    }
                }
            };
            nodeClient.addListener(onNodeChangedListener);
            onMessageReceivedListener = new MessageClient.OnMessageReceivedListener() {
                @Override
                public void onMessageReceived(MessageEvent messageEvent) {
                    analysisData(messageEvent);
                }
            };
            messageClient.addListener(onMessageReceivedListener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Shares the instance lock with the senders, so sending from here via forceMessage re-enters
     * the lock without blocking. Any parse or callback exception is swallowed by the outer catch.
     */
    private synchronized void analysisData(MessageEvent messageEvent) {
        try {
            Log.d("TAG", "analysisData: "+messageEvent.getPath());
            switch (messageEvent.getPath()) {
                case NAP_VOLUME_TASK:
                    if (mSynchronizeData != null) {
                        // The payload is decimal percent text, e.g. "75" becomes 0.75F. The volume
                        // listener is notified only when mSynchronizeData is set.
                        float pro = Integer.parseInt(new String(messageEvent.getData())) / 100F;
                        mSynchronizeData.setNapVolume(pro);
                        if (mOnOppoVolumeListener != null) {
                            mOnOppoVolumeListener.onNapVolume(pro);
                        }
                    }
                    break;
                case SYS_VOLUME_TASK:
                    if (mSynchronizeData != null) {
                        // Uses the same percent-to-fraction scale as the nap volume but notifies
                        // no listener.
                        mSynchronizeData.setSysVolume(Integer.parseInt(new String(messageEvent.getData())) / 100F);
                    }
                    break;
                case SELECT_NAP:
                    if (mOppoJumpModel != null) {
                        mOppoJumpModel.jump(SELECT_NAP, new String(messageEvent.getData()));
                    }
                    break;
                case GET_RECOMMEND_NOISE_DATA_TASK:
                    if (mOnOppoNoiseListener != null) {
                        mOnOppoNoiseListener.onGetNoiseData();
                    }
                    // Replays the last recorded noise-play string past the gate, after the
                    // listener has had a chance to react.
                    forceMessage(NOISE_PLAY_MESSAGE, finalRes.getBytes());
                    break;
                case GET_RECOMMEND_MORE_NOISE_DATA_TASK:
                    if (mOnOppoNoiseListener != null) {
                        mOnOppoNoiseListener.onGetMoreNoiseData();
                    }
                    break;
                case NOISE_PLAY_STOCHASTIC:
                    if (mOnOppoNoiseListener != null) {
                        mOnOppoNoiseListener.onStochasticNoise();
                    }
                    break;
                case NOISE_PLAY_STATUS:
                    if (mOnOppoNoiseListener != null) {
                        mOnOppoNoiseListener.onPlayStatus(new String(messageEvent.getData()).equals("1"));
                    }
                    break;
                case SELECT_NOISES:
                    if (mOnOppoNoiseListener != null) {
                        // Expects at least three comma-separated integers, e.g. "1,4,0" gives
                        // playVersion 1, index 4 and isPlay 0. Fewer fields or non-numbers throw,
                        // and the outer catch drops the message.
                        String[] datas = new String(messageEvent.getData()).split(",");
                        mOnOppoNoiseListener.onSelectNoises(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]), Integer.parseInt(datas[2]));
                    }
                    break;
                case INIT_NOISES:
                    if (mOnOppoInitedNoisesListener != null) {
                        mOnOppoInitedNoisesListener.onGetInitNoises();
                    }
                    break;
                case NOISE_PLAY_MESSAGE:
                    forceMessage(NOISE_PLAY_MESSAGE, finalRes.getBytes());
                    break;
                case WEAR_OS_REQUEST_INIT_TASK:
                    if (mSynchronizeData != null) {
                        // Answers the watch's init request past the gate, unlike the gated
                        // INIT_TASK send used for code 105 below.
                        forceMessage(INIT_TASK, mSynchronizeData.toBytes());
                    }
                    if (mOnOppoNoiseListener != null) {
                        mOnOppoNoiseListener.onWearHeart();
                    }
                    break;
                case START_MSG:
                    canSendMsg = true;
                    break;
                case STOP_MSG:
                    canSendMsg = false;
                    break;
                // These three paths fall through to one handler, which forwards the path as the
                // method name and the payload as text.
                case SHOW_NOISE:
                case VIEW_LIST_TIME:
                case CLICK_NAP_LIST:
                    if (mOnOppoMessageListener != null) {
                        mOnOppoMessageListener.onBuriedPoint(messageEvent.getPath(),new String(messageEvent.getData()));
                    }
                    break;
                case NAP_TASK:
                    if (mOnOppoMessageListener != null) {
                        try {
                            // Code 101 or 102 ends the nap with that code. Code 104 calls onDelay
                            // and then requestTaskTime. Code 105 requests the task time and then
                            // sends the sync data through the gated path. Other numbers are
                            // ignored, and a non-numeric payload only prints a stack trace.
                            int i = Integer.parseInt(new String(messageEvent.getData()));
                            if (i == 101) {
                                mOnOppoMessageListener.onFinishNap(101);
                            } else if (i == 102) {
                                mOnOppoMessageListener.onFinishNap(102);
                            } else if (i == 104) {
                                mOnOppoMessageListener.onDelay();
                                mOnOppoMessageListener.requestTaskTime();
                            } else if (i == 105) {
                                mOnOppoMessageListener.requestTaskTime();
                                if (mSynchronizeData != null) {
                                    sendMessage(INIT_TASK, mSynchronizeData.toBytes(), null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the shared model that setTaskType and sendNapMessage modify, not a copy.
     */
    public NapModel getNapModel() {
        return mNapModel;
    }

    /**
     * 睡眠监听回调
     */
    public interface OnOppoMessageListener {
        void requestTaskTime();

        /**
         * 结束睡眠
         */
        void onFinishNap(int i);

        void onDelay();

        /**
         * 是否连接
         */
        void isConnectApp(boolean isConnect);

        void onBuriedPoint(String method,String message);
    }

    /**
     * 睡眠音量回调
     */
    public interface OnOppoVolumeListener {
        void onNapVolume(float pro);
    }

    public interface OnOppoNoiseListener {

        //获取手表推荐数据
        void onGetNoiseData();

        //获取手表刷新数据
        void onGetMoreNoiseData();

        //随机播放
        void onStochasticNoise();

        //播放状态
        void onPlayStatus(boolean isCurrentPlay);

        //选择推荐音
        void onSelectNoises(int playVersion,int index,int isPlay);

        //手表要求初始化
        void onWearHeart();
    }

    /**
     * 获取初始化音频
     */
    public  interface OnOppoInitedNoisesListener {
        //初始化数据
        void onGetInitNoises();
    }

    /**
     * The instance is created when getInstance first loads this holder class, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private static class OppoWearMessagerHolder {
        public static final OppoWearMessager OPPO_WEAR_MESSAGER = new OppoWearMessager();
    }

    /**
     * Goes through the gated sendMessage, so nothing is sent before START_MSG, after STOP_MSG, or
     * without a connected node.
     */
    public void sendSyncData() {
        if (mSynchronizeData != null) {
            sendMessage(INIT_TASK, mSynchronizeData.toBytes(), null);
        }
    }
}
