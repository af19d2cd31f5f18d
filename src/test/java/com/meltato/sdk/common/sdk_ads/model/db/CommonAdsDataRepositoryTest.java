/*
 * Round-trips two screens' banner configs and one full-ad config through the shared
 * CommonAdsDataRepository, calling its suspend functions from Java with runBlocking, and checks
 * that each read returns an equal object.
 */
package com.meltato.sdk.common.sdk_ads.model.db;

import static org.junit.Assert.assertEquals;

import com.meltato.sdk.common.sdk_ads.model.dto.AdsDetail;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType;
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDetails;
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto;
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class CommonAdsDataRepositoryTest {

    @Test
    public void storesTwoScreensBannersAndTheFullConfigAndReadsThemBack() throws Exception {
        // The repository is a singleton obtained with the application context.
        CommonAdsDataRepository repository = CommonAdsDataRepository.Companion.getInstance(RuntimeEnvironment.getApplication());
        String mode = OpenAdsType.NORMAL.getValue();
        // The two banners differ in network, priority, enable flag (true versus null) and last
        // flag, so a read that mixed them up or dropped the null would fail equality.
        BannerAdsDto home = new BannerAdsDto("fm_home", AdsType.BANNER_AD.getValue(),
                Collections.singletonList(new AdsDetail(AdsName.AD_MOB.getValue(), AdsType.BANNER_AD.getValue(), "home-1", true, 2)),
                mode, mode, true);
        BannerAdsDto gallery = new BannerAdsDto("fm_gallery", AdsType.BANNER_AD.getValue(),
                Collections.singletonList(new AdsDetail(AdsName.AD_MAX.getValue(), AdsType.BANNER_AD.getValue(), "gallery-1", null, 1)),
                mode, mode, false);
        // A full config with one fm_home rule, for the full check at the end.
        FullAdsDto full = new FullAdsDto(AdsName.AD_MOB.getValue(), "start-1", AdsName.AD_MANAGER.getValue(), "full-1",
                Collections.singletonList(new FullAdsDetails("fm_home", true, AdsName.AD_MANAGER.getValue(), 1, 3, 0)));

        // Banners are stored in one call and the full config in another.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.insertAllBanner(Arrays.asList(home, gallery), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.insertFull(full, c));

        assertEquals(home, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getBannerDto("fm_home", c)));
        assertEquals(gallery, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getBannerDto("fm_gallery", c)));
        // Compared as sets, so the order getAllBanner returns does not matter.
        assertEquals(new HashSet<>(Arrays.asList(home, gallery)),
                new HashSet<>(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getAllBanner(c))));
        // getFullDto takes no screen key and must return what insertFull stored.
        assertEquals(full, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.getFullDto(c)));
    }
}
