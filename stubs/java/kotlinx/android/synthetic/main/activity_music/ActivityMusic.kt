// Stand-in for what the Kotlin Android Extensions plugin generates for layout activity_music:
// one Activity extension property per view id that MusicActivity uses, each a findViewById.
package kotlinx.android.synthetic.main.activity_music

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
import com.master.mood.relieving.R
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each access here runs findViewById again, and !! throws at once when the id is missing from the
 * layout, whereas the plugin's generated code caches views per activity and gives null for a
 * missing view.
 */
val Activity.qmuiTopBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.qmuiTopBar)!!
val Activity.frameLayout: FrameLayout get() = findViewById<FrameLayout>(R.id.frameLayout)!!
val Activity.iv_music: ImageView get() = findViewById<ImageView>(R.id.iv_music)!!
val Activity.tv_music_title: TextView get() = findViewById<TextView>(R.id.tv_music_title)!!
val Activity.tv_time_current: TextView get() = findViewById<TextView>(R.id.tv_time_current)!!
val Activity.tv_time_count: TextView get() = findViewById<TextView>(R.id.tv_time_count)!!
val Activity.seeb_bar_music: SeekBar get() = findViewById<SeekBar>(R.id.seeb_bar_music)!!
val Activity.imageViewRepeat: ImageView get() = findViewById<ImageView>(R.id.imageViewRepeat)!!
val Activity.imageViewTime: ImageView get() = findViewById<ImageView>(R.id.imageViewTime)!!
val Activity.imageViewPlay: ImageView get() = findViewById<ImageView>(R.id.imageViewPlay)!!
val Activity.imageViewShare: ImageView get() = findViewById<ImageView>(R.id.imageViewShare)!!
val Activity.imageViewMenu: ImageView get() = findViewById<ImageView>(R.id.imageViewMenu)!!
val Activity.btnAlarm: ImageView get() = findViewById<ImageView>(R.id.btnAlarm)!!
val Activity.qcl_music_clock: QMUIConstraintLayout get() = findViewById<QMUIConstraintLayout>(R.id.qcl_music_clock)!!
val Activity.range_seek_bar_clock: RangeSeekBar get() = findViewById<RangeSeekBar>(R.id.range_seek_bar_clock)!!
val Activity.qll_music_list: QMUILinearLayout get() = findViewById<QMUILinearLayout>(R.id.qll_music_list)!!
val Activity.tv_music_list_title: TextView get() = findViewById<TextView>(R.id.tv_music_list_title)!!
val Activity.recycler_music: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_music)!!
