package com.lannetor.di

import com.lannetor.cache.downloader.FileDownloadManager
import com.lannetor.cloudinary.CloudinaryHelper
import com.lannetor.data.db.LannetorDb
import com.lannetor.exoplayer.AudioPlayerProvider
import com.lannetor.exoplayer.AudioPlayerProviderImpl
import com.lannetor.exoplayer.VideoPlayerProvider
import com.lannetor.exoplayer.VideoPlayerProviderImpl
import com.lannetor.glide.ImageLoader
import com.lannetor.glide.ImageLoaderContract
import com.lannetor.network.LannetorApi
import com.lannetor.network.downloader.PRDownloadManager
import com.lannetor.network.webservice.RetrofitWebserviceImpl
import com.lannetor.network.webservice.Webservice
import com.lannetor.repositories.HomeRepository
import com.lannetor.repositories.HomeRepositoryImpl
import com.lannetor.repositories.ProgressesRepository
import com.lannetor.repositories.ProgressesRepositoryImpl
import com.lannetor.repositories.QuizRepository
import com.lannetor.repositories.QuizRepositoryImpl
import com.lannetor.utils.preferences.PreferencesManager
import com.lannetor.utils.preferences.PreferencesManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each single is built on first request and then shared; every get() is resolved from the
 * constructor parameter's type.
 */
val persistenceModule = module {
    single<LannetorApi> { api().lannetorApi }
    single<Webservice> { RetrofitWebserviceImpl(get(), get(), get()) }
    // A binding written as single<Type> is registered under that type, so callers must ask for the
    // interface rather than the implementation class.
    single<PreferencesManager> { PreferencesManagerImpl(get()) }
    single<ImageLoaderContract> { ImageLoader(androidContext(), get()) }
    single { LannetorDb.create(get()) }
    single { CloudinaryHelper(get(), get()) }
    single<VideoPlayerProvider> { VideoPlayerProviderImpl(get(), get()) }
    single<FileDownloadManager> { PRDownloadManager(androidContext(), get(), get(), get()) }
    single<AudioPlayerProvider> { AudioPlayerProviderImpl(get(), get()) }
}

val repositoriesModule = module {
    single<HomeRepository> {
        // The "DiskIo" name selects a separately qualified binding; it must stay on the parameter
        // meant for it, since a plain get() would not match that binding.
        HomeRepositoryImpl(
            get(),
            get(),
            get(),
            get(named("DiskIo"))
        )
    }

    single<ProgressesRepository> {
        ProgressesRepositoryImpl(
            get(),
            get(named("DiskIo")),
            get(),
            get(),
            get()
        )
    }

    single<QuizRepository> {
        QuizRepositoryImpl(
            get(),
            get(named("DiskIo")),
            get(),
            get()
        )
    }
}
