/*
 * Runs a music player screen over the object returned by MusicUtils.getInstance. initViews first
 * sets up playback from the intent extras, then wires the controls, the sleep-clock panel and the
 * track list. A scheduled executor fires every 50 ms and posts to a main-looper handler, which
 * copies the playback position into the seek bar and time label. The seeking flag keeps those
 * ticks from fighting a user drag. Callbacks from MusicUtils for track change, prepare and reset
 * refresh the title, cover, duration and icons, and onDestroy stops the timer and releases the
 * player.
 */
package com.garsatix.disorders.activty

import android.Manifest
import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.master.mood.relieving.R
import com.quexin.pickmedialib.MediaUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.garsatix.disorders.App
import com.garsatix.disorders.ad.AdActivity
import com.garsatix.disorders.adapter.PlayMusicAdapter
import com.garsatix.disorders.entity.MusicModel
import com.garsatix.disorders.util.FileOpener
import com.garsatix.disorders.util.MusicDownloader
import com.garsatix.disorders.util.MusicUtils
import com.garsatix.disorders.util.PermissionHelper
import kotlinx.android.synthetic.main.activity_music.*
import java.io.File
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MusicActivity : AdActivity(), MusicUtils.MusicUtilsListener {

    private lateinit var mMusicUtils: MusicUtils
    private lateinit var mAdapter: PlayMusicAdapter

    /**
     * True while a repeating progress task is scheduled. startProgressTimer and stopProgressTimer
     * both check it, so repeated starts from play, item clicks and onPrepared schedule only one
     * task.
     */
    private var timerRunning = false
    /**
     * Runs the 50 ms tick. It is replaced with a fresh executor after every stop that is not from
     * onDestroy, and left null after onDestroy.
     */
    private var progressExecutor: ScheduledThreadPoolExecutor? = null
    /**
     * Set while the user drags the seek bar, so ticks don't move the thumb and the label shows the
     * dragged position instead.
     */
    private var seeking = false
    private val progressHandler = ProgressHandler()

    // Refreshes the current time and progress while playing, unless the user is dragging the seek bar.
    private inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Ticks come from executor threads but run here on the main looper, so views may be
            // touched; ticks that arrive while paused are dropped.
            if (!mMusicUtils.isPlaying() || seeking) return
            val time = mMusicUtils.getCurrentPosition()
            tv_time_current.text = MediaUtils.formatTime(time)
            seeb_bar_music.progress = time
        }
    }

    /**
     * initPlayback must run before initControls, because updatePlayModeIcon there reads
     * mMusicUtils, which is only assigned in initPlayback.
     */
    override fun initViews() {
        qmuiTopBar.addLeftBackImageButton().apply {
            setColorFilter(Color.WHITE)
            setOnClickListener { onBackPressed() }
        }
        initPlayback()
        initControls()
        tryShowAdWithFallback(frameLayout, this.findViewById<ViewGroup>(R.id.bannerView2))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_music
    }

    private fun initControls() {
        updatePlayModeIcon()
        imageViewRepeat.setOnClickListener {
            mMusicUtils.switchPlayMode()
            updatePlayModeIcon()
        }
        imageViewTime.setOnClickListener { qcl_music_clock.visibility = View.VISIBLE }
        imageViewPlay.setOnClickListener { togglePlayPause() }
        imageViewShare.setOnClickListener {
            PermissionHelper.request(this, object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    shareMusic()
                }
            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        imageViewMenu.setOnClickListener { qll_music_list.visibility = View.VISIBLE }
        seeb_bar_music.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only a drag changes the label here; the player is not moved until the finger lifts,
            // so one drag issues a single seekTo.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (seeking) tv_time_current.text = MediaUtils.formatTime(seeb_bar_music.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                mMusicUtils.seekTo(seeb_bar_music.progress)
            }
        })
        // Tapping the cover image closes whichever overlay panel is open.
        iv_music.setOnClickListener {
            if (qll_music_list.visibility == View.VISIBLE) {
                qll_music_list.visibility = View.GONE
            }
            if (qcl_music_clock.visibility == View.VISIBLE) {
                qcl_music_clock.visibility = View.GONE
            }
        }
    }

    private fun initClockControls() {
        range_seek_bar_clock.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, left: Float, right: Float, isFromUser: Boolean) {
                // Above one hour the value is split into hours and minutes: 135 gives 2 and 15,
                // while 120 gives only the hour text for 2. Exactly 60 falls to the else branch
                // and shows 60 minutes.
                if (left > 60) {
                    val hour = (left.toInt() / 60)
                    val min = left.toInt() % 60
                    if (min == 0) {
                        range_seek_bar_clock.leftSeekBar.setIndicatorText(hour.toString() + "小时")
                    } else {
                        range_seek_bar_clock.leftSeekBar
                            .setIndicatorText(hour.toString() + "小时" + min.toString() + "分钟")
                    }
                } else {
                    range_seek_bar_clock.leftSeekBar.setIndicatorText(left.toInt().toString() + "分钟")
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isFromUser: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isFromUser: Boolean) {
                // The clock time is stored only when the drag ends, using the left thumb's value
                // truncated to an Int.
                mMusicUtils.setClockTime(range_seek_bar_clock.leftSeekBar.progress.toInt())
            }
        })
        // This restores the saved clock time. Only the on state sets an icon here; otherwise the
        // icon from the layout stays.
        range_seek_bar_clock.setProgress(mMusicUtils.getClockTime().toFloat())
        if (mMusicUtils.isClockOn()) {
            btnAlarm.setImageResource(R.mipmap.ic_music_clock_sel)
        }
        btnAlarm.setOnClickListener {
            // toggleClock returns the new state, and that state picks the icon.
            if (mMusicUtils.toggleClock()) {
                btnAlarm.setImageResource(R.mipmap.ic_music_clock_sel)
            } else {
                btnAlarm.setImageResource(R.mipmap.ic_music_clock_nor)
            }
        }
    }

    private fun initMusicList() {
        tv_music_list_title.text = mMusicUtils.getListTitle()
        // The adapter gets the list MusicUtils holds after initPlayback set the category.
        mAdapter = PlayMusicAdapter(mMusicUtils.getMusicList())
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mMusicUtils.setPlayIndex(position)
                mMusicUtils.play()
                // startProgressTimer returns at once if the timer is already running.
                startProgressTimer()
                imageViewPlay.setImageResource(R.mipmap.ic_music_pause)
                updateMusicInfo(mMusicUtils.getCurrentMusic())
                qll_music_list.visibility = View.GONE
            }
        })
        mAdapter.setEmptyView(emptyView)
        recycler_music.setLayoutManager(LinearLayoutManager(this))
        (recycler_music.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        recycler_music.setAdapter(mAdapter)
    }

    /**
     * Uses a separate MediaPlayer built from the asset only to read the duration for the seek bar
     * maximum and the total-time label. It is never started and is released once it has told
     * the duration. A null or empty path instead resets the label to 00:00 and the maximum to 100.
     */
    private fun showTrackDuration(musicPath: String?) {
        if (musicPath == null || musicPath.isEmpty()) {
            tv_time_count.setText(R.string._00_00)
            seeb_bar_music.setMax(100)
            return
        }
        val durationProbe = MediaPlayer()
        // The path is an asset path, so it is read through the asset's file descriptor with its
        // start offset and length.
        val afd = assets.openFd(musicPath)
        durationProbe.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength())
        afd.close()
        durationProbe.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                tv_time_count.text = MediaUtils.formatTime(mp.duration)
                seeb_bar_music.setMax(mp.duration)
                mp.release()
            }
        })
        durationProbe.prepare()
    }

    private fun initPlayback() {
        mMusicUtils = MusicUtils.getInstance()
        mMusicUtils.setListener(this)
        // Type 1 and type 0 each pick a title and category; any other value leaves what
        // mMusicUtils already holds. Both must be set before setPlayIndex and play, and before
        // initMusicList reads the list.
        val type = intent.getIntExtra("type", 0)
        val musicPosition = intent.getIntExtra("pos", 0)
        if (type == 1) {
            mMusicUtils.setListTitle("睡眠音乐")
            mMusicUtils.setCategory("睡眠")
        } else if (type == 0) {
            mMusicUtils.setListTitle("自然")
            mMusicUtils.setCategory("nature")
        }
        mMusicUtils.setPlayIndex(musicPosition)
        mMusicUtils.play()
        val music = mMusicUtils.getCurrentMusic()
        updateMusicInfo(music)
        // The duration is probed here directly; onPrepared also sets it when MusicUtils reports a
        // prepared player.
        showTrackDuration(music?.getMusic())
        imageViewPlay.setImageResource(R.mipmap.ic_music_pause)
        startProgressTimer()
        // Both overlay panels get the same 20 dp corner radius.
        val radius: Int = QMUIDisplayHelper.dp2px(this, 20)
        qcl_music_clock.setRadius(radius)
        initClockControls()
        qll_music_list.setRadius(radius)
        initMusicList()
    }

    private fun togglePlayPause() {
        if (mMusicUtils.isPlaying()) {
            imageViewPlay.setImageResource(R.mipmap.ic_music_play)
            mMusicUtils.pause()
        } else {
            // The pause icon is shown only when play reports success, so a failed start leaves the
            // play icon.
            if (mMusicUtils.play()) {
                imageViewPlay.setImageResource(R.mipmap.ic_music_pause)
            }
        }
    }

    private fun shareMusic() {
        val music = mMusicUtils.getCurrentMusic() ?: return

        val assetPath = music.music!!
        // The local path is the download directory plus the asset path from its first "/" onward. For
        // example, "music/rain.mp3" becomes download path + "/rain.mp3".
        val filePath = App.getContext().getDownloadPath() + assetPath.substring(assetPath.indexOf("/"))
        val file = File(filePath)
        // A copy left by an earlier share is opened directly, without copying again.
        if (file.exists()) {
            FileOpener.open(this, filePath)
            return
        }
        showLoading("")
        // Copy the file in the background, then share it on the UI thread.
        Thread {
            val downloaded = MusicDownloader.download(music.music, filePath)
            runOnUiThread {
                hideLoading()
                if (!downloaded) {
                    showErrorTip(qmuiTopBar, "分享失败")
                    return@runOnUiThread
                }
                FileOpener.open(this@MusicActivity, filePath)
            }
        }.start()
    }

    private fun updateMusicInfo(musicModel: MusicModel?) {
        // With no track, the screen falls back to the app name, zero times and a disabled seek bar
        // with a max of 100.
        if (musicModel == null) {
            tv_music_title.setText(R.string.app_name)
            tv_time_current.setText(R.string._00_00)
            tv_time_count.setText(R.string._00_00)
            seeb_bar_music.setEnabled(false)
            seeb_bar_music.setProgress(0)
            seeb_bar_music.setMax(100)
            return
        }

        // Using the current drawable as the placeholder keeps the previous cover visible until the
        // new one loads.
        Glide.with(App.getContext()).load(musicModel.getCover()).placeholder(iv_music.drawable).into(iv_music)

        tv_music_title.text = musicModel.getName()
        // The total time and seek bar max are left for showTrackDuration or onPrepared to set.
        tv_time_current.setText(R.string._00_00)
        seeb_bar_music.setProgress(0)
    }

    private fun startProgressTimer() {
        if (timerRunning) return

        // The flag is set first because stopProgressTimer returns early when it is false. That
        // call shuts down any old executor and creates a fresh one, and the flag is then set again
        // because the stop cleared it. On the first start progressExecutor is null, and this is
        // the only path that creates it.
        timerRunning = true
        stopProgressTimer(false)
        timerRunning = true

        // The task fires at once and then every 50 ms, about 20 refreshes a second.
        progressExecutor!!.scheduleAtFixedRate(object : Runnable {
            override fun run() {
                progressHandler.sendEmptyMessage(0)
            }
        }, 0, 50, TimeUnit.MILLISECONDS)
    }

    private fun stopProgressTimer(isDestroyed: Boolean) {
        if (!timerRunning) return
        timerRunning = false
        try {
            val executor = progressExecutor
            if (executor != null) {
                executor.shutdown()
                progressExecutor = null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // On destroy no replacement executor is created, so progressExecutor stays null.
            if (!isDestroyed) {
                progressExecutor = ScheduledThreadPoolExecutor(2)
            }
        }
    }

    private fun updatePlayModeIcon() {
        // Modes 1 to 4 each have an icon; any other value leaves the current icon.
        when (mMusicUtils.getPlayMode()) {
            1 -> imageViewRepeat.setImageResource(R.mipmap.ic_music_play_type1)
            2 -> imageViewRepeat.setImageResource(R.mipmap.ic_music_play_type2)
            3 -> imageViewRepeat.setImageResource(R.mipmap.ic_music_play_type3)
            4 -> imageViewRepeat.setImageResource(R.mipmap.ic_music_play_type4)
        }
    }

    private val emptyView: TextView
        /**
         * A new TextView is built on every read.
         */
        private get() {
            val textView = TextView(this)
            textView.width = ViewGroup.LayoutParams.MATCH_PARENT
            textView.height = ViewGroup.LayoutParams.MATCH_PARENT
            textView.gravity = Gravity.CENTER
            textView.text = "暂无音乐"
            textView.textSize = 20f
            textView.setTextColor(Color.GRAY)
            textView.typeface = Typeface.DEFAULT_BOLD
            return textView
        }

    override fun onMusicModelChanged(model: MusicModel) {
        updateMusicInfo(model)
    }

    /**
     * Both the play button and the clock button go back to their off icons.
     */
    override fun onPlaybackReset() {
        imageViewPlay.setImageResource(R.mipmap.ic_music_play)
        btnAlarm.setImageResource(R.mipmap.ic_music_clock_nor)
    }

    override fun isSwipeBackEnabled(): Boolean
        = false

    /**
     * The seek bar range becomes the prepared player's duration in milliseconds, and the tick
     * starts if it is not already running.
     */
    override fun onPrepared(mp: MediaPlayer) {
        val totalTime = mp.duration
        seeb_bar_music.setMax(totalTime)
        tv_time_count.text = MediaUtils.formatTime(totalTime)
        seeb_bar_music.setProgress(0)
        startProgressTimer()
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses whenever the screen is no longer visible, and the button shows play so
        // it matches when the user returns.
        mMusicUtils.pause()
        imageViewPlay.setImageResource(R.mipmap.ic_music_play)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true stops the timer without creating a new executor, and this happens before
        // the player is released.
        stopProgressTimer(true)
        mMusicUtils.release()
    }

    override fun doOnBackPressed() {
        // Back closes the list panel first, then the clock panel, and leaves the screen only when
        // neither is open.
        if (qll_music_list.visibility == View.VISIBLE) {
            qll_music_list.visibility = View.GONE
            return
        }

        if (qcl_music_clock.visibility == View.VISIBLE) {
            qcl_music_clock.visibility = View.GONE
            return
        }

        super.doOnBackPressed()
    }
}
