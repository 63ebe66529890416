/*
 * Models one quiz question as a LitePal-backed record and supplies fixed question banks built in
 * code. Each static getData method creates a new list of QueEntity objects through the
 * eight-argument constructor, giving each one an ID, a media location, a prompt, four option texts
 * and an answer letter. The image banks carry a prompt, while the audio banks leave the prompt
 * empty so the media file alone poses the question. The helper methods then classify a question
 * from its stored state: isJudge looks at the third and fourth options, and isSingle and isMulti
 * look at Type, which these banks never set.
 */
package com.draretix.dapen.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport lets LitePal map the public fields below to table columns; the factory
 * methods here only build objects in memory and never store them.
 */
public class QueEntity extends LitePalSupport {

    /**
     * The four option texts, An1 to An4; every built-in entry fills all four with non-empty text,
     * and a few values keep a trailing space exactly as written.
     */
    public String An4;
    public String An3;
    public String An2;
    public String An1;

    /**
     * Identifier given by each entry; it is unique within one bank but not across banks, since
     * getData, getData7, getData8, getData9 and getData10 all number from 1, while the other banks
     * use the ranges 11-17, 21-28, 31-38, 41-45 and 51-55.
     */
    public int ID;

    /**
     * No constructor argument feeds this field, so every entry built by the factory methods keeps
     * Java's default of 0 until something assigns it.
     */
    public int Type;//2=单选,3=多选
    /**
     * Holds the prompt text for image questions; every entry in the audio banks passes an empty
     * string here.
     */
    public String Question;//问题
    /**
     * Location of the picture in the image banks or of the sound clip in the audio banks; the
     * string is stored exactly as passed, with no check or normalisation.
     */
    public String img;//图片或音频地址
    /**
     * Every built-in entry stores a single capital letter from A to D here.
     */
    public String AnswerTrue;//正确答案

    /**
     * Argument order differs from field declaration order: ID, media location, prompt, then
     * options one to four, then the answer letter; Type is not a parameter, so it stays 0.
     */
    public QueEntity(int ID, String img, String Question, String An1, String An2, String An3, String An4, String AnswerTrue) {
        this.ID = ID;
        this.img = img;
        this.Question = Question;
        this.An1 = An1;
        this.An2 = An2;
        this.An3 = An3;
        this.An4 = An4;
        this.AnswerTrue = AnswerTrue;
    }


    //作物
    public static List<QueEntity> getData() {
        // Returns a new list on each call, so callers may reorder or remove entries without
        // changing what later calls return; the same holds for every bank below.
        List<QueEntity> list = new ArrayList<>();
        // The first three entries share one prompt and one option list, so only the picture and
        // the answer letter (A, B, C) tell them apart.
        list.add(new QueEntity(1, "https://img0.baidu.com/it/u=2977760785,1458709018&fm=253&fmt=auto&app=120&f=JPEG?w=750&h=393", "图中是什么作物的苗", "番茄", "西瓜", "黄瓜", "冬瓜", "A"));
        list.add(new QueEntity(2, "https://img0.baidu.com/it/u=2228565389,907797294&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667", "图中是什么作物的苗", "番茄", "西瓜", "黄瓜", "冬瓜", "B"));
        list.add(new QueEntity(3, "https://img0.baidu.com/it/u=2825212507,2129488739&fm=253&fmt=auto&app=138&f=JPEG?w=620&h=465", "图中是什么作物的苗", "番茄", "西瓜", "黄瓜", "冬瓜", "C"));
        list.add(new QueEntity(4, "https://img2.baidu.com/it/u=3712342795,3608919632&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500", "图中是什么作物的苗", "长豆角", "西瓜", "鳑鲏豆", "黄瓜", "A"));
        list.add(new QueEntity(5, "https://img0.baidu.com/it/u=2883959426,3632314692&fm=253&fmt=auto&app=120&f=JPEG?w=1023&h=668", "图中是什么作物的苗", "土豆", "长豆角", "番茄", "黄瓜", "A"));
        list.add(new QueEntity(6, "https://img0.baidu.com/it/u=3128827988,4070983979&fm=253&fmt=auto&app=138&f=JPEG?w=501&h=500", "图中是什么作物的苗", "土豆", "番茄", "辣椒", "黄瓜", "C"));
        return list;
    }

    //乐器
    public static List<QueEntity> getData10() {
        // Audio bank: each entry has an empty prompt and relies on the clip named in img; IDs run
        // 1 to 5 and so overlap with the other banks that start at 1.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(1, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008032414250939211_88011.mp3", "", "电吉他", "琵琶", "二胡", "尤克里里", "A"));
        list.add(new QueEntity(2, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008031915332778945_88011.mp3", "", "手提琴", "管风琴", "电吉他", "钢琴", "B"));
        list.add(new QueEntity(3, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014080416132183814_66366.mp3", "", "节拍器", "牛铃", "三角铁", "音叉", "D"));
        list.add(new QueEntity(4, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014081422563960124_66366.mp3", "", "三角铁", "节拍器", "低架拨", "牛铃", "A"));
        list.add(new QueEntity(5, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008031213593082580_88011.mp3", "", "迪吉里杜管", "长笛", "萧", "葫芦丝", "A"));
        return list;
    }

    //动物
    public static List<QueEntity> getData2() {
        // IDs 11 to 17 keep this bank's entries apart from every other bank's ID range.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(11, "https://img0.baidu.com/it/u=1392060652,3622366566&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=500", "图中动物名称是什么", "白牛", "奶牛", "斑马 ", "黄牛", "B"));
        list.add(new QueEntity(12, "https://img0.baidu.com/it/u=4177510176,2536357435&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=375", "图中动物名称是什么", "山羊 ", "鹿 ", "绵羊", "喜洋洋", "A"));
        list.add(new QueEntity(13, "https://img2.baidu.com/it/u=1715221993,3152375613&fm=253&fmt=auto&app=138&f=JPEG?w=749&h=500", "图中动物名称是什么", "鸡", "孔雀", "鹌鹑", "大鸟", "A"));
        list.add(new QueEntity(14, "https://img1.baidu.com/it/u=2640108459,3472729898&fm=253&fmt=auto&app=120&f=JPEG?w=650&h=427", "图中动物名称是什么", "黑猪", "野猪", "牛", "羊", "A"));
        list.add(new QueEntity(15, "https://img2.baidu.com/it/u=2783151519,539629042&fm=253&fmt=auto&app=138&f=JPEG?w=499&h=298", "图中动物名称是什么", "鸭子", "大雁", "鹅", "天鹅", "A"));
        list.add(new QueEntity(16, "https://img2.baidu.com/it/u=2122907249,3995016848&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=368", "图中动物名称是什么", "鸭子", "大雁", "鹅", "天鹅", "C"));
        list.add(new QueEntity(17, "https://img2.baidu.com/it/u=3195882429,216530306&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=360", "图中动物名称是什么", "马", "驴子", "牛", "羊", "B"));
        return list;
    }

    //树木
    public static List<QueEntity> getData3() {
        // IDs 21 to 28; the first four entries reuse one option list and differ only in picture
        // and answer letter, giving answers A, D, B and C.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(21, "https://img0.baidu.com/it/u=2133579373,4249152034&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "图中苗木名称是什么", "银杏", "杉树", "枫树", "桑树", "A"));
        list.add(new QueEntity(22, "https://img0.baidu.com/it/u=607064429,2201346450&fm=253&fmt=auto&app=120&f=JPEG?w=600&h=400", "图中苗木名称是什么", "银杏", "杉树", "枫树", "桑树", "D"));
        list.add(new QueEntity(23, "https://img0.baidu.com/it/u=519216620,2782959662&fm=253&fmt=auto&app=138&f=JPEG?w=452&h=257", "图中苗木名称是什么", "银杏", "杉树", "枫树", "桑树", "B"));
        list.add(new QueEntity(24, "https://img0.baidu.com/it/u=2491441965,3278100477&fm=253&fmt=auto&app=138&f=JPEG?w=667&h=500", "图中苗木名称是什么", "银杏", "杉树", "枫树", "桑树", "C"));
        list.add(new QueEntity(25, "https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/part-00016-2433.jpg", "图中苗木名称是什么", "柳树", "油茶树", "杨树", "樟树", "D"));
        list.add(new QueEntity(26, "https://img0.baidu.com/it/u=3048701352,2120339591&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=501", "图中苗木名称是什么", "油茶树", "樟树", "杨树", "柳树", "A"));
        list.add(new QueEntity(27, "https://img1.baidu.com/it/u=637162212,1399438922&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=341", "图中苗木名称是什么", "柳树", "樟树", "油茶树", "杨树", "A"));
        list.add(new QueEntity(28, "https://img1.baidu.com/it/u=3783470196,2357430873&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=341", "图中苗木名称是什么", "柳树", "油茶树", "杨树", "樟树", "C"));
        return list;
    }

    //鱼
    public static List<QueEntity> getData4() {
        // IDs 31 to 38; the first four share one option list with answers A through D in order, so
        // each of those options is correct exactly once.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(31, "https://img0.baidu.com/it/u=3397527873,3747895689&fm=253&fmt=auto&app=120&f=JPEG?w=1200&h=800", "图中鱼名称是什么", "鲫鱼", "鲤鱼", "青鱼", "黑鱼", "A"));
        list.add(new QueEntity(32, "https://img0.baidu.com/it/u=4007753131,1637814984&fm=253&fmt=auto&app=138&f=JPEG?w=640&h=400", "图中鱼名称是什么", "鲫鱼", "鲤鱼", "青鱼", "黑鱼", "B"));
        list.add(new QueEntity(33, "https://img0.baidu.com/it/u=918377871,779055760&fm=253&fmt=auto&app=138&f=JPEG?w=600&h=402", "图中鱼名称是什么", "鲫鱼", "鲤鱼", "青鱼", "黑鱼", "C"));
        list.add(new QueEntity(34, "https://img1.baidu.com/it/u=3484698180,1476883516&fm=253&fmt=auto&app=120&f=JPEG?w=890&h=500", "图中鱼名称是什么", "鲫鱼", "鲤鱼", "青鱼", "黑鱼", "D"));
        list.add(new QueEntity(35, "http://t13.baidu.com/it/u=1458805214,2494373829&fm=224&app=112&f=JPEG?w=350&h=350", "图中鱼名称是什么", "桂鱼", "鲶鱼", "黄骨鱼", "鲈鱼", "D"));
        list.add(new QueEntity(36, "https://img1.baidu.com/it/u=3179654022,1495515524&fm=253&fmt=auto&app=138&f=JPEG?w=749&h=500", "图中鱼名称是什么", "桂鱼", "黄骨鱼", "鲶鱼", "鲈鱼", "A"));
        list.add(new QueEntity(37, "https://img2.baidu.com/it/u=3498469006,2728480887&fm=253&fmt=auto&app=138&f=JPEG?w=670&h=420", "图中鱼名称是什么", "鲶鱼", "黄骨鱼", "桂鱼", "鲈鱼", "B"));
        list.add(new QueEntity(38, "https://img2.baidu.com/it/u=3870160118,3355450336&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=375", "图中鱼名称是什么", "鲶鱼", "黄骨鱼", "鲈鱼", "桂鱼", "A"));
        return list;
    }

    //食材
    public static List<QueEntity> getData5() {
        // IDs 41 to 45; at five entries this is the shortest of the image banks.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(41, "https://img2.baidu.com/it/u=2035355503,1029788113&fm=253&fmt=auto&app=138&f=JPEG?w=683&h=500", "图中产品名称是什么", "豆皮", "腐竹", "面条", "粉条", "A"));
        list.add(new QueEntity(42, "https://img0.baidu.com/it/u=4165978253,1229875569&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=335", "图中产品名称是什么", "豆皮", "腐竹", "面条", "粉条", "B"));
        list.add(new QueEntity(43, "https://ns-strategy.cdn.bcebos.com/ns-strategy/upload/fc_big_pic/part-00314-2480.jpg", "图中产品名称是什么", "干笋", "干豆角", "干辣椒", "霉豆腐", "A"));
        list.add(new QueEntity(44, "https://img1.baidu.com/it/u=86613698,3670664529&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "图中产品名称是什么", "白辣椒", "笋干", "剁辣椒", "泡椒", "A"));
        list.add(new QueEntity(45, "https://img1.baidu.com/it/u=1449541764,345994736&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "图中产品名称是什么", "白辣椒", "剁辣椒", "干辣椒", "泡椒", "B"));
        return list;
    }

    //乐器
    public static List<QueEntity> getData6() {
        // Audio bank numbered 51 to 55, unlike the other audio banks, which number from 1.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(51, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014081413322520983_66366.mp3", "", "口琴", "钢琴", "胡琴", "小提琴", "A"));
        list.add(new QueEntity(52, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014081422563960124_66366.mp3", "", "三角铁", "节拍器", "三角器", "音叉", "A"));
        list.add(new QueEntity(53, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014072515174730894_66366.mp3", "", "贝斯", "赛克斯", "小号", "军号", "A"));
        list.add(new QueEntity(54, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008041014263566386_88011.mp3", "", "手鼓", "大鼓", "拨浪鼓", "架子鼓", "A"));
        list.add(new QueEntity(55, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2007_11_10_14_19_217778.mp3", "", "班卓琴", "赛克斯", "熙塔尔琴", "管风琴", "A"));
        return list;
    }

    //乐器
    public static List<QueEntity> getData7() {
        // Audio bank numbered 1 to 6, each entry with an empty prompt and four instrument names as
        // options.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(1, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014081422504161479_66366.mp3", "", "木鱼", "三角铁", "叮咚", "手鼓", "A"));
        list.add(new QueEntity(2, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008031715261476307_88011.mp3", "", "古筝", "琵琶", "二胡", "唢呐", "C"));
        list.add(new QueEntity(3, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008040717343627143_88011.mp3", "", "小号", "军号", "号角", "大号", "B"));
        list.add(new QueEntity(4, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_200804091501427099_88011.mp3", "", "琵琶", "古筝", "胡琴", "手提琴", "A"));
        list.add(new QueEntity(5, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008040717343627143_88011.mp3", "", "军号", "小号", "大号", "萨克斯", "A"));
        list.add(new QueEntity(6, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_200804101502519861_88011.mp3", "", "铜锣", "铜鼓", "圆号", "木琴", "A"));
        return list;
    }


    //乐器
    public static List<QueEntity> getData8() {
        // Audio bank of seven entries numbered 1 to 7, the largest of the audio banks.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(1, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014072515174730894_66366.mp3", "", "小号", "军号", "贝斯", "赛克斯", "C"));
        list.add(new QueEntity(2, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008040715210628016_88011.mp3", "", "爵士鼓", "手鼓", "低架拨", "熙塔尔琴", "A"));
        list.add(new QueEntity(3, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008031116530565371_88011.mp3", "", "架子鼓", "低架拨", "铜锣", "钟", "B"));
        list.add(new QueEntity(4, "www.yisell.com/2IxLwF/yisell/ycys2020111852017888/sound/yisell_sound_2014072515174730894_66366.mp3", "", "贝斯", "萨克斯", "小号", "大号", "A"));
        list.add(new QueEntity(5, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008031915042570530_88011.mp3", "", "钢琴", "胡琴", "竖琴", "古筝", "A"));
        list.add(new QueEntity(6, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2007_11_9_1_36_102621.mp3", "", "安比拉琴", "吉他", "琵琶", "古筝", "A"));
        list.add(new QueEntity(7, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008031213593082580_88011.mp3", "", "迪吉里杜管", "吉他", "萧", "长笛", "A"));
        return list;
    }


    //乐器
    public static List<QueEntity> getData9() {
        // Audio bank numbered 1 to 6; every entry's answer letter is A.
        List<QueEntity> list = new ArrayList<>();
        list.add(new QueEntity(1, "http://www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008030417191391965_88011.mp3", "", "大号", "萨克斯", "小号", "笛子", "A"));
        list.add(new QueEntity(2, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008031916203958857_88011.mp3", "", "管弦乐", "小号", "大号", "萨克斯", "A"));
        list.add(new QueEntity(3, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_200803191711198381_88011.mp3", "", "圆号", "唢呐", "赛克斯", "小号", "A"));
        list.add(new QueEntity(4, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008040715210628016_88011.mp3", "", "爵士鼓", "手鼓", "铜鼓", "大鼓", "A"));
        list.add(new QueEntity(5, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008041014444783170_88011.mp3", "", "竖琴", "古筝", "钢琴", "胡琴", "A"));
        list.add(new QueEntity(6, "www.yisell.com/2IxLwF/yisell/pays2020111852017888/sound/yisell_sound_2008040913591517495_88011.mp3", "", "六弦琴", "竖琴", "钢琴", "古筝", "A"));
        return list;
    }


    public String getAnswerTrue() {
        return AnswerTrue;
    }


    /**
     * Replaces the answer letter only on this object in memory; nothing here writes the change to
     * the database.
     */
    public void setAnswerTrue(String AnswerTrue) {
        this.AnswerTrue = AnswerTrue;
    }

    /**
     * Treats a question as a two-choice judgement when both An3 and An4 are null or empty, since
     * TextUtils.isEmpty covers both cases. Example: An1 and An2 set with An3 null and An4 empty
     * gives true, while any built-in entry, which fills all four options, gives false.
     */
    public boolean isJudge() {
        return TextUtils.isEmpty(An3) && TextUtils.isEmpty(An4);
    }

    /**
     * Compares the stored Type against 2; for factory-built entries Type is 0, so this returns
     * false.
     */
    public boolean isSingle() {
        return 2 == Type;

    }

    /**
     * Same check against 3; isSingle and isMulti can never both be true, and both are false when
     * Type is 0.
     */
    public boolean isMulti() {
        return 3 == Type;

    }

}
