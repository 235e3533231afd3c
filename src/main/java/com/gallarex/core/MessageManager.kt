/*
 * Turns raw socket text into typed callbacks on a TogetherReceiver. handlerMessageByHeartBusiness
 * either hands the raw string to an intercepting receiver, or parses it once as BaseCmdInfo to
 * read cmd. For a known cmd it then reparses the text into CmdResponeInfo or ResponedInfo and
 * invokes the matching nullable callback. For cmd "playback", the JSON string in response.data.msg
 * is decoded into MusicCmdInfo and dispatched on its numeric playback code, and
 * unCheckPlayBackAction then sees it. Commands that no branch names end at onUnReadMsg.
 */
package com.gallarex.core

import com.fenroren.commonlib.api.ApiHost
import com.gallarex.core.bean.BaseCmdInfo
import com.gallarex.core.bean.CmdResponeInfo
import com.gallarex.core.bean.MusicCmdInfo
import com.gallarex.core.bean.MusicCmdInfo.Companion.asIHumanMusicInfo
import com.gallarex.core.bean.MusicCmdInfo.Companion.asIMusicSimpleInfo
import com.gallarex.core.bean.MusicCmdInfo.Companion.asINoiceArrayInfo
import com.gallarex.core.bean.ResponedInfo

import kotlin.jvm.JvmStatic

object MessageManager {
    /**
     * JvmOverloads adds a Java overload taking only message and receiverBusiness, with host
     * defaulting to ApiHost.WS_HOST; Kotlin callers that skip host must name the later arguments.
     */
    @JvmStatic
    @JvmOverloads
    fun handlerMessageByHeartBusiness(
        host: String? = ApiHost.WS_HOST,
        message: String?,
        receiverBusiness: TogetherReceiver
    ) {
        // An intercepting receiver gets the raw text through onMessage and nothing is parsed; a
        // null message returns through the elvis without any callback.
        if (receiverBusiness.isInterceptOnCall) {
            receiverBusiness.onMessage(message ?: return)
            return
        }
        // For a non-intercepting receiver a null message likewise reaches no callback, not even
        // onUnReadMsg.
        if (message == null) {
            return
        }
        // This pass only reads cmd; each branch below parses the same string again into its own
        // type.
        var baseCmdInfo = ExtensionCoreMethod.fromJson<BaseCmdInfo>(message, BaseCmdInfo::class.java)
        // Every named branch returns, so only unmatched cmds, a null cmd included, fall through to
        // onUnReadMsg; the else value is discarded.
        when (baseCmdInfo.cmd) {
            "enter" -> {
                // enter and exit decode as CmdResponeInfo, unlike the later commands, which use
                // ResponedInfo.
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, CmdResponeInfo::class.java)
                // If this callback is unset the message is dropped silently; the return still
                // skips onUnReadMsg.
                receiverBusiness.onEnter?.invoke(cmdResponeInfo)
                return
            }

            "exit" -> {
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, CmdResponeInfo::class.java)
                receiverBusiness.onExit?.invoke(cmdResponeInfo)
                return
            }

            "login" -> {
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, ResponedInfo::class.java)
                receiverBusiness.onLogin?.invoke(cmdResponeInfo)
                return
            }

            "relogin" -> {
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, ResponedInfo::class.java)
                receiverBusiness.onReLogin?.invoke(cmdResponeInfo)
                return
            }

            "sendMsg" -> {
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, ResponedInfo::class.java)
                receiverBusiness.onMsgInfo?.invoke(cmdResponeInfo)
                return
            }

            "ping" -> {
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, ResponedInfo::class.java)
                receiverBusiness.onPing?.invoke(cmdResponeInfo)
                return
            }

            "heartbeat" -> {
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, ResponedInfo::class.java)
                receiverBusiness.onHeatBeat?.invoke(cmdResponeInfo)
                return
            }

            "toggle" -> {
                val cmdResponeInfo =
                    ExtensionCoreMethod.fromJson(message, ResponedInfo::class.java)
                receiverBusiness.onToggleClint?.invoke(cmdResponeInfo)
                return
            }

            "playback" -> {
                //解析 response.data.msg 中的播放指令
                val playBackData = ExtensionCoreMethod.fromJson(
                    message,
                    CmdResponeInfo::class.java
                ).response?.data?.msg?.let {
                    // msg holds a nested JSON string that is decoded into MusicCmdInfo; if
                    // response, data or msg is null, the elvis return ends handling with no
                    // callback at all, so unCheckPlayBackAction is skipped too.
                    ExtensionCoreMethod.fromJson(
                        it,
                        MusicCmdInfo::class.java
                    )
                }?: return
                // Missing fields get fixed defaults per code; for example, playback 7 with noiceId
                // 3 and no volume calls onPlayNoiceVolumeChange(3, 0f), and index defaults to -1
                // for code 10 but to 0 for code 17.
                when (playBackData.playback) {
                    0 -> {
                        receiverBusiness.onPause?.run()
                    }

                    1 -> {
                        // Codes 1 and 2 both pass progress, or 0f when it is missing, and differ
                        // only in which callback runs.
                        receiverBusiness.onPlay?.invoke(
                            playBackData.progress ?: 0f
                        )
                    }

                    2 -> {
                        receiverBusiness.onProgressChange?.invoke(
                            playBackData.progress ?: 0f
                        )
                    }

                    3 -> {
                        // timer stays null when absent, so onTimer receives a nullable Long.
                        receiverBusiness.onTimer?.invoke(
                            playBackData.timer?.toLong()
                        )
                    }

                    4 -> {
                        receiverBusiness.onStopTogether?.run()
                    }

                    5 -> {
                        // Codes 5, 6 and 19 to 21 hand over views built by the MusicCmdInfo
                        // companion converters; 19, 20 and 21 all use asIMusicSimpleInfo and
                        // differ only in the callback.
                        receiverBusiness.onChangeMusicItem?.invoke(
                            playBackData.asIHumanMusicInfo()
                        )
                    }

                    6 -> {
                        receiverBusiness.onPlayNoice?.invoke(
                            playBackData.asINoiceArrayInfo()
                        )
                    }

                    7 -> {
                        receiverBusiness.onPlayNoiceVolumeChange?.invoke(
                            playBackData.noiceId ?: -1,
                            playBackData.volume ?: 0f
                        )
                    }

                    8 -> {
                        receiverBusiness.onPlayNoiceRateChange?.invoke(
                            playBackData.noiceId ?: -1,
                            playBackData.rate ?: 0f
                        )
                    }

                    9 -> {
                        // item is serialized back to a JSON string, or is null when absent, and
                        // isPlay falls back to false.
                        receiverBusiness.onPauseSingleNoiceByIndex?.invoke(
                            playBackData.item?.let { it1 -> ExtensionCoreMethod.toJson(it1) },
                            playBackData.isPlay ?: false
                        )
                    }

                    10 -> {
                        receiverBusiness.onEmojiAnimShow?.invoke(
                            playBackData.index ?: -1,
                            playBackData.moodAndAgree ?: -1
                        )
                    }

                    11 -> {
                        receiverBusiness.onEmojiAnimEnd?.run()
                    }

                    12 -> {
                        receiverBusiness.onUpdate3dMusic?.invoke(
                            playBackData.type ?: -1
                        )
                    }


                    13 -> {
                        // A missing pitch becomes -1f, while a missing volume or rate becomes 0f.
                        receiverBusiness.onUpdateNoicePitch?.invoke(
                            playBackData.noiceId ?: -1,
                            playBackData.pitch ?: -1f
                        )
                    }

                    14 -> {
                        receiverBusiness.onUpdatePlayMode?.invoke(
                            playBackData.mode ?: -1
                        )
                    }

                    15 -> {
                        // title here and playerList for code 16 are passed through unchanged, null
                        // included.
                        receiverBusiness.onNoPowerMusic?.invoke(
                            playBackData.title
                        )
                    }

                    16 -> {
                        receiverBusiness.onPlayList?.invoke(
                            playBackData.playerList
                        )
                    }

                    17 -> {
                        // A missing type becomes -1, while count and index become 0.
                        receiverBusiness.onSyncPlayIndex?.invoke(
                            playBackData.type ?: -1,
                            playBackData.count ?: 0,
                            playBackData.index ?: 0
                        )
                    }

                    18 -> {
                        receiverBusiness.onRequestSyncPlayList?.run()
                    }

                    19 -> {
                        receiverBusiness.onCommunitysNoice?.invoke(
                            playBackData.asIMusicSimpleInfo()
                        )
                    }

                    20 -> {
                        receiverBusiness.onPlayNoiceItem?.invoke(
                            playBackData.asIMusicSimpleInfo()
                        )
                    }

                    21 -> {
                        receiverBusiness.onPlayGroupNoice?.invoke(
                            playBackData.asIMusicSimpleInfo()
                        )
                    }

                    22 -> {
                        receiverBusiness.onSendCountData?.invoke(
                            playBackData.beginTime ?: 0,
                            playBackData.musicCount ?: 0
                        )
                    }

                    23 -> {
                        receiverBusiness.onNeedGetPlayList?.run()
                    }

                    24 -> {
                        receiverBusiness.onChangeNoiceOfftime?.invoke(
                            playBackData.offtime ?: 0
                        )
                    }
                    25 ->{
                        receiverBusiness.onCanNotPlayCount?.invoke(
                            playBackData.count ?: 0
                        )
                    }
                    26 ->{
                        receiverBusiness.onSendVipGift?.run()
                    }
                    else -> {
                        // Codes above 26, negative codes, or a null playback reach onUnReadCmd
                        // with the whole decoded object.
                        receiverBusiness.onUnReadCmd?.invoke(playBackData)
                    }
                }
                // Runs after every decoded playback command, recognised or not, so it observes
                // each payload that got past the msg check.
                receiverBusiness.unCheckPlayBackAction?.invoke(playBackData)
                return
            }

            else -> baseCmdInfo
        }
        // Reached only by cmds that no branch names; the first-pass BaseCmdInfo is passed on.
        receiverBusiness.onUnReadMsg?.invoke(baseCmdInfo)
    }

    /**
     * Returns its argument unchanged; nothing is parsed or dispatched here.
     */
    @JvmStatic
    fun receiverMessage(message: String?): String? {
        return message
    }
}
