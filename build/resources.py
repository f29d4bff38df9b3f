#!/usr/bin/env python3
"""The AAR and resource step (run by the build in generate-sources): unpacks each AAR, puts its classes
(classes.jar and libs/*.jar) into a fresh target/classes (androidx.test:monitor's into target/test-classes), compiles
src/main/res and the AARs' res/ with Debian's aapt2, links them (each over those before it, the app's last, as the
Android build merges them) and writes R.java for the app, its sub-packages and every AAR package, plus the resource
package and test_config.properties that Robolectric loads. res/values/public.xml pins the ids the code writes as numbers
(aapt2 then keeps the attrs that are not pinned apart, in type ^attr-private).

Like the Android build, data-binding layouts lose their <layout>/<data> wrapper on the way in. Usage: resources.py TARGET_DIR
"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGES = ["com.pelrinia.printer.diy", "com.pelrinia.printer.label"]


def copy_tree(src, dst, rewrite):
    for path in glob.glob(os.path.join(src, "**", "*"), recursive=True):
        if os.path.isdir(path):
            continue
        out = os.path.join(dst, os.path.relpath(path, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if path.endswith(".xml"):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            with open(out, "w", encoding="utf-8") as f:
                f.write(rewrite(os.path.basename(os.path.dirname(path)), text))
        else:
            shutil.copyfile(path, out)


def app_rewrite(folder, text):
    """Strips a data-binding layout to its root view, as the data-binding compiler does."""
    if not folder.startswith("layout") or not re.search(r"<layout[\s>]", text):
        return text
    layout_tag = text.split("<layout", 1)[1].split(">", 1)[0]
    body = text.split("<layout", 1)[1].split(">", 1)[1].rsplit("</layout>", 1)[0]
    body = re.sub(r"<data\s*/>|<data[\s>].*?</data>", "", body, flags=re.S).strip()
    m = re.match(r"<([\w.]+)", body)
    missing = " ".join(n for n in re.findall(r'xmlns:\w+="[^"]*"', layout_tag)
                       if n.split("=")[0] + "=" not in body.split(">", 1)[0])
    if missing:
        body = body[: m.end()] + " " + missing + body[m.end():]
    return '<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n"


SUPPORT_TO_ANDROIDX = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/", "androidx/core/content/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/", "androidx/core/widget/"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]


def jetify(data):
    """Renames the support library's classes to their AndroidX names in a class file's constant pool,
    as the Android build's jetifier does for a library built before AndroidX."""
    count = int.from_bytes(data[8:10], "big")
    out, i, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack_aars():
    # The classes folders start anew each build, so no class of an earlier build outlives its source.
    for folder in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(target, folder), ignore_errors=True)
    for path in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
        name = os.path.basename(path)[:-4]
        out = os.path.join(target, "aar", name)
        if not (os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(path)):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(path) as aar:
                aar.extractall(out, [n for n in aar.namelist() if not n.startswith("jni/")])
        classes = os.path.join(target, "test-classes" if name.endswith("monitor") else "classes")
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as j:
                    names = [n for n in j.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")]
                    if "scwang90" not in name:
                        j.extractall(classes, names)
                        continue
                    for n in names:  # SmartRefreshLayout is built on the support library
                        if not n.endswith("/"):
                            os.makedirs(os.path.dirname(os.path.join(classes, n)), exist_ok=True)
                            with open(os.path.join(classes, n), "wb") as f:
                                f.write(jetify(j.read(n)) if n.endswith(".class") else j.read(n))


def main():
    unpack_aars()
    res_out = os.path.join(target, "res")
    shutil.rmtree(res_out, ignore_errors=True)
    os.makedirs(res_out)
    flats, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aar", "*"))):
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(aar, "res")) and os.listdir(os.path.join(aar, "res")):
            flats += ["-R", os.path.join(res_out, os.path.basename(aar) + ".zip")]
            subprocess.run(["aapt2", "compile", "--dir", os.path.join(aar, "res"), "-o", flats[-1]], check=True)
    app_res = os.path.join(root, "src", "main", "res")
    if os.path.isdir(app_res):
        copy_tree(app_res, os.path.join(res_out, "app"), app_rewrite)
        flats += ["-R", os.path.join(res_out, "app.zip")]
        subprocess.run(["aapt2", "compile", "--dir", os.path.join(res_out, "app"), "-o", flats[-1]], check=True)
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    resources = os.path.join(target, "resources")
    os.makedirs(os.path.join(resources, "com", "android", "tools"), exist_ok=True)
    apk = os.path.join(resources, "resources.ap_")
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt2", "link", "--auto-add-overlay", "--manifest", manifest, "-I", FRAMEWORK,
           "--java", gen, "-o", apk, "--extra-packages", ":".join(APP_PACKAGES + packages)]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd + flats, check=True)
    with open(os.path.join(resources, "com", "android", "tools", "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n"
                f"android_merged_assets={assets}\nandroid_custom_package=com.pelrinia.printer\n")


main()
