package com.brivanix.weather.weatherproject.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import app.notification.AdEventTracker;
import app.notification.PackageChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks which packages from gamePackages are installed and logs the matches to the event tracker.
 */
public class ScanService extends Service {
    private List<String> packageList = null;
    private List<String> resultList = null;

    String[] suspiciousPackages = new String[]{
            "com.antivirus.secruity",
            "com.tencent.mqq",
            "com.tencent.mm"
    };

    /**
     * List positions matter: matches are logged by their 1-based index, so reordering or inserting
     * entries changes the meaning of logged results. The list contains one duplicate entry.
     */
    String[] gamePackages = new String[]{
            "com.cmplay.dancingline",
            "com.popreach.dumbways",
            "fi.twomenandadog.zombiecatchers",
            "com.qaibo.AmigoPancho1G",
            "com.supercell.boombeach",
            "com.ohbibi.sup",
            "com.zeptolab.timetravel.free.google",
            "com.zeptolab.cats.google",
            "com.turbochilli.rollingsky",
            "com.nintendo.zara",
            "air.com.hypah.io.slither",
            "com.namcobandaigames.pacmantournaments",
            "com.rovio.tnt",
            "com.stove.supertank.google",
            "com.zeptolab.cats.google",
            "es.socialpoint.DragonCity",
            "com.gamehivecorp.taptitans2",
            "com.memoriki.fullhousecasino",
            "com.gameloft.android.ANMP.GloftA8HM",
            "com.and.games505.Terraria",
            "com.frogmind.badland",
            "com.noodlecake.bouncyhoops",
            "com.supercell.hayday",
            "com.rovio.angrybirdsstarwarsii.ads",
            "com.masukachi.wife2",
            "com.martinmagni.mekoramagp",
            "com.YY.Droom",
            "ru.iamtagir.thatlevelagain2.android",
            "com.zeptolab.ctrm.free.google",
            "com.youmusic.magictiles",
            "com.opalastudios.pads",
            "jp.ne.freem.YASUHATI",
            "com.nexon.dynastywarriors",
            "com.bitmango.rolltheballunrollme",
            "com.supercell.clashroyale",
            "com.Bird.pro.wang.sui.chunyubaisj",
            "com.kiloo.subwaysurf",
            "com.bitmango.go.blockhexapuzzle",
            "com.pixel.gun3d",
            "com.melesta.coffeeshop",
            "com.fortafygames.colorswitch",
            "com.outfit7.mytalkingtomfree",
            "com.miniclip.plagueinc",
            "com.netmarble.revolutionthm",
            "com.niceplay.loc.gp",
            "com.nianticlabs.pokemongo",
            "com.ea.gp.pvzheroes",
            "com.RockyHong.BeatStomperAndroid",
            "com.ubisoft.hungrysharkworld",
            "com.fingersoft.makemore",
            "com.pixonic.wwr",
            "com.gameloft.android.ANMP.GloftDMHM",
            "com.mediocre.pinout",
            "com.orangenose.trick",
            "com.outerminds.tubular",
            "com.gameloft.android.ANMP.GloftL2HM",
            "com.king.candycrushsaga",
            "com.fungames.blockcraft",
            "com.telltalegames.minecraft100",
            "com.highbrow.game",
            "com.turner.pocketmorties",
            "jp.konami.pesam",
            "com.miniclip.eightballpool",
            "com.bitmango.go.wordcookies",
            "com.igs.fafafa",
            "com.arcadegame.games.bingo.holiday.free.slots.bash",
            "com.droidhen.game.poker",
            "air.com.playtika.slotomania",
            "com.skgames.trafficrider",
            "com.ea.game.nfs14_row",
            "com.fingersoft.hcr2",
            "com.devolver.reigns",
            "com.gameloft.android.ANMP.GloftUOHM",
            "jp.konami.duellinks",
            "com.lemongame.klondike.solitaire",
            "com.roblox.client",
            "com.fluffyfairygames.idleminertycoon",
            "com.com2us.acefishing.normal.freefull.google.global.android.common",
            "com.xs.pooltd",
            "se.maginteractive.wordbrain2",
            "se.maginteractive.wordalot",
            "se.maginteractive.wordbrain",
            "com.blueboat.justtwopics",
            "com.piano.music_tiles",
            "com.rayark.pluto",
            "com.softstar.Richman",
            "lemmingsatwork.quiz",
            "com.gambirstudio.tekatekilontong",
            "com.etermax.preguntados.lite",
            "jp.pokemon.pokemoncomaster",
            "com.mobirix.SnakeGame",
            "com.tuokio.kingofopera",
            "net.peakgames.mobile.rummi.android"

    };


    @Override
    public void onCreate() {
        super.onCreate();
        resultList = new ArrayList<String>();
        // a fixed-size view of the array, which must not be added to
        packageList = Arrays.asList(gamePackages);
    }

    /**
     * resultList is cleared on each start command, so a second start logs each match once.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        resultList.clear();
        for (int i = 0; i < packageList.size(); i++) {
            if (PackageChecker.isInstalled(this, packageList.get(i))) {
                // Logs the position only, for example "---3---" for the third entry, not the
                // package name.
                resultList.add("---" + (i + 1) + "---");
            }
        }
        for (int i = 0; i < resultList.size(); i++) {
            AdEventTracker.getInstance(this).sendEvent("ScanService", "resultList", resultList.get(i));
        }

        AdEventTracker.getInstance(this).sendEvent("ScanService", "resultListSize", resultList.size());
        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
