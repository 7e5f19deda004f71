#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources): there is no Gradle or Android SDK here.

1. Unpacks the classes of every AAR (classes.jar and libs/*.jar) into the main or test class folder.
2. Copies the app's and the libraries' res folders, rewriting what Debian's aapt 1 (API 29 framework)
   cannot read, declares every @+id up front (aapt 1 has no forward id references), and
3. runs aapt: the resource apk for Robolectric, R.java for the app and every library package whose
   classes use an R class, and the manifest Robolectric reads.
Usage: prepare.py <project dir> <build dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile
from xml.dom import minidom

ROOT, BUILD = sys.argv[1], sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def unpack_classes(aar, dest):
    """Extracts classes.jar and libs/*.jar of one AAR into dest, once."""
    stamp = os.path.join(BUILD, 'aar-stamps', os.path.basename(aar) + '.' + os.path.basename(dest))
    if os.path.exists(stamp):
        return
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    jar.extractall(dest)
    os.makedirs(os.path.dirname(stamp), exist_ok=True)
    open(stamp, 'w').close()


def library_packages(aar):
    """The AAR's package, when its classes refer to that package's R class."""
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        needle = (package.replace('.', '/') + '/R$').encode()
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    if any(needle in jar.read(n) for n in jar.namelist() if n.endswith('.class')):
                        return package
    return None


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def api_level(folder):
    match = re.search(r'-v(\d+)', folder)
    return int(match.group(1)) if match else 0


def rewrite_values(dom, known):
    for node in list(dom.getElementsByTagName('id')):
        item = dom.createElement('item')
        item.setAttribute('type', 'id')
        item.setAttribute('name', node.getAttribute('name'))
        node.parentNode.replaceChild(item, node)
    for styleable in dom.getElementsByTagName('declare-styleable'):
        for attr in styleable.getElementsByTagName('attr'):
            name = attr.getAttribute('name')
            if name.startswith('android:'):
                if name[8:] in known:
                    if attr.hasAttribute('format'):
                        attr.removeAttribute('format')
                else:
                    # Keeps the R field name (Styleable_android_x) that library bytecode uses.
                    attr.setAttribute('name', 'android_' + name[8:])
                    if not attr.hasAttribute('format'):
                        attr.setAttribute('format', 'float')
    for dimen in list(dom.getElementsByTagName('dimen')):
        if dimen.firstChild and dimen.firstChild.nodeValue.strip().endswith('%'):
            item = dom.createElement('item')
            item.setAttribute('type', 'dimen')
            item.setAttribute('format', 'fraction')
            item.setAttribute('name', dimen.getAttribute('name'))
            item.appendChild(dom.createTextNode(dimen.firstChild.nodeValue.strip()))
            dimen.parentNode.replaceChild(item, dimen)
    for item in list(dom.getElementsByTagName('item')):
        name = item.getAttribute('name')
        if item.parentNode.tagName == 'style' and name.startswith('android:') and name[8:] not in known:
            item.parentNode.removeChild(item)


def strip_unknown_android_attrs(dom, known):
    for node in dom.getElementsByTagName('*'):
        for name in list(node.attributes.keys()):
            if name.startswith('android:') and name[8:] not in known:
                node.removeAttribute(name)


def prepare_res(src, dest, known, ids, declared):
    for folder in sorted(os.listdir(src)):
        if api_level(folder) >= 30:
            continue
        target_folder = 'xml' if folder == 'navigation' else folder
        for path in glob.glob(os.path.join(src, folder, '*')):
            target = os.path.join(dest, target_folder, os.path.basename(path))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not path.endswith('.xml'):
                shutil.copyfile(path, target)
                continue
            text = open(path, encoding='utf-8').read()
            ids.update(re.findall(r'@\+id/([\w.]+)', text))
            dom = minidom.parseString(text.encode('utf-8'))
            if folder.startswith('values'):
                rewrite_values(dom, known)
                for item in dom.getElementsByTagName('item'):
                    if item.getAttribute('type') == 'id':
                        declared.add(item.getAttribute('name'))
            else:
                strip_unknown_android_attrs(dom, known)
            with open(target, 'w', encoding='utf-8') as out:
                out.write(dom.toxml())


def main():
    os.makedirs(os.path.join(BUILD, 'tmp'), exist_ok=True)  # surefire's java.io.tmpdir
    classes, test_classes = os.path.join(BUILD, 'classes'), os.path.join(BUILD, 'test-classes')
    main_aars = sorted(glob.glob(os.path.join(BUILD, 'aars', 'main', '*.aar')))
    for aar in main_aars:
        unpack_classes(aar, classes)
    for aar in sorted(glob.glob(os.path.join(BUILD, 'aars', 'test', '*.aar'))):
        unpack_classes(aar, test_classes)

    res_root = os.path.join(BUILD, 'res-prep')
    known = framework_attrs()
    ids, declared = set(), set()
    shutil.rmtree(res_root, ignore_errors=True)
    res_dirs, packages = [], set()
    prepare_res(os.path.join(ROOT, 'src', 'main', 'res'), os.path.join(res_root, 'app'), known, ids, declared)
    res_dirs.append(os.path.join(res_root, 'app'))
    # Material first among the libraries: the first -S wins for resources of the same name.
    main_aars.sort(key=lambda a: 'material' not in os.path.basename(a))
    for aar in main_aars:
        if os.path.basename(aar).startswith('com.android.support'):
            continue  # only the old support classes are needed (UCrop's activity), not their res
        package = library_packages(aar)
        if package:
            packages.add(package)
        name = os.path.basename(aar)[:-4]
        unpacked = os.path.join(BUILD, 'aar-res', name)
        if not os.path.isdir(unpacked):
            with zipfile.ZipFile(aar) as z:
                z.extractall(unpacked, [n for n in z.namelist() if n.startswith('res/')])
        if os.path.isdir(os.path.join(unpacked, 'res')):
            prepare_res(os.path.join(unpacked, 'res'), os.path.join(res_root, name), known, ids, declared)
            res_dirs.append(os.path.join(res_root, name))
    os.makedirs(os.path.join(res_root, 'app', 'values'), exist_ok=True)
    with open(os.path.join(res_root, 'app', 'values', 'zz_generated_ids.xml'), 'w') as out:
        out.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids - declared))
                  + '</resources>\n')

    manifest = minidom.parse(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
    strip_unknown_android_attrs(manifest, known)
    app_package = manifest.documentElement.getAttribute('package')
    manifest_path = os.path.join(BUILD, 'AndroidManifest.xml')
    with open(manifest_path, 'w', encoding='utf-8') as out:
        out.write(manifest.toxml().replace('${applicationId}', app_package))

    gen = os.path.join(BUILD, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', manifest_path,
               '-I', FRAMEWORK, '-F', os.path.join(BUILD, 'app.ap_'),
               '--extra-packages', ':'.join(sorted(packages - {app_package}))]
    for res in res_dirs:
        command += ['-S', res]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)


main()
